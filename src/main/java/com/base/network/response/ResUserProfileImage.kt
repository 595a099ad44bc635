/*
 * Holds three nullable image strings (small, medium, large) that Gson fills from JSON, and makes
 * them Parcelable so they can be passed between Android components. writeToParcel and CREATOR must
 * use the same field order, small, medium, then large, because a parcel is read back by position.
 */
package com.base.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResUserProfileImage constructor(
        @SerializedName("small") private val small: String?,
        @SerializedName("medium") private val medium: String?,
        @SerializedName("large") private val large: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResUserProfileImage> {
            override fun createFromParcel(parcel: Parcel): ResUserProfileImage {
                // Reads the fields in the order writeToParcel wrote them, so a null written for
                // any field comes back as null in the same slot.
                return ResUserProfileImage(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ResUserProfileImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
