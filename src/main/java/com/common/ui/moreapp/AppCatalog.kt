/*
 * Fixed, in-code list of the apps offered on the more-apps screen, keyed by package name.
 */
package com.common.ui.moreapp

/**
 * Each entry repeats its key as the AppInfo packageName, and that field, not the key, is what the
 * store link uses.
 */
object AppCatalog {
    /**
     * Entry order is the display order, because mapOf keeps insertion order and the adapter reads
     * only the values. A repeated key would keep only its last AppInfo. The fields go in the order
     * packageName, name, description, icon, where icon is a remote image URL that Glide loads for
     * the row, and an empty icon makes the row show the placeholder instead.
     */
    val apps = mapOf(
        Pair(
            "com.tortator.fluently",
            AppInfo(
                "com.tortator.fluently",
                "English Fluently: Talking, Listening & Practice",
                "If you are finding an app or a method to improve your English, try using this app which makes you surprise how useful it is. ",
                "https://lh3.googleusercontent.com/vU5RnRpq0v-Q9sCD2CETcAMI-c3V11nkYxM9fqQ8N6qLUnKwYQyovXQXFTqaUs3vbjY=s180-rw"
            )
        ), Pair(
            "daily.english.conversation",
            AppInfo(
                "daily.english.conversation",
                "Daily english conversation",
                "People want to learn English as a second language. So Daily English Conversation is an excellent App " +
                "for people want to learn English. It help you learn English easy. It improve your listening skills, and develop " +
                "your speaking skills, an improve your reading skills.",
                "https://lh3.googleusercontent.com/rPhfCpRRLn_WwrirAG3PePQmEeLZhZxxiQUPpJcJKP20ULqvKBAWEQg1Q_DUnoriv_p9=s180-rw"
            )
        ), Pair(
            "com.edu.english_all_levels",
            AppInfo(
                "com.edu.english_all_levels",
                "English conversation: TEST ALL LEVELS",
                "** This application helps people improve English skill" +
                " with thousands full tests of all levels tests ",
                "https://lh3.googleusercontent.com/KXY21TTmthyHenPEr-iDhY0TO-n0UBstxe0bUirSCMICQJUim0mw9qmfMbKQ_3-v69fc=s180-rw"
            )
        ), Pair(
            "com.fsociety.wallpaper",
            AppInfo(
                "com.fsociety.wallpaper",
                "4kWallpaper: All in one",
                "Attached, you will display only matching your screen size " +
                        "Wallpapers. All images are high quality (HQ) and " +
                        "different resolutions. Support any device, including " +
                        "devices with large screens: 1080x1920 px (Full HD 1080p) " +
                        "and 2160x3840 px (Ultra HD 4K).",
                "https://lh3.googleusercontent.com/5XhgcpKV_5ysdSblWEcXKlrFg_9QjAddQuzTpKAOQGv_iN096HjsYNvN69Trl0agkWw=s180-rw"
            )
        )
    )
}
