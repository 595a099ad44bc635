/*
 * Common read-only view of a content entry's title and links.
 */
package com.base.database

interface ContentItem {
    fun getTitle(): String?

    fun getImageLink(): String?

    fun getDocumentLink(): String?

    fun getAudioLink(): String?
}
