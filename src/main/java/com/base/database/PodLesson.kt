/*
 * Lesson record that serves as a content item. Gson annotations map its fields to snake_case JSON
 * names, and the ContentItem getters return its link and title fields.
 */
package com.base.database

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PodLesson : ContentItem, Serializable {

    /**
     * It defaults to 0, but LessonsListener stores -1 when the id is missing.
     */
    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("pdf_link")
    var pdfLink: String? = null

    @SerializedName("mp3_link")
    var mp3Link: String? = null

    @SerializedName("cover_image")
    var coverImage: String? = null

    /**
     * LessonsListener never sets this field, so parsed lessons start as not favorite.
     */
    @SerializedName("is_favorite")
    var favorite: Boolean = false

    @SerializedName("catalog_id")
    var catalogId = 0

    /**
     * Each getter returns the raw field, so it is null when unset.
     */
    override fun getAudioLink(): String? = mp3Link

    override fun getTitle(): String? = name

    override fun getImageLink(): String? = coverImage

    override fun getDocumentLink(): String? = pdfLink

    companion object
}
