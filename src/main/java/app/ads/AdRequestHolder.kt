/*
 * Builds one shared ad request on first access, registering a test device.
 */
package app.ads

import com.google.android.gms.ads.AdRequest

val adRequest: AdRequest by lazy {
    AdRequest.Builder().apply {
        addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
    }.build()
}
