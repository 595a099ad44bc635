/*
 * Turns a one-time Firebase snapshot of lessons into PodLesson objects on a new thread, then
 * inserts them all in one DAO call.
 */
package com.base.database

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import kotlin.concurrent.thread

class LessonsListener : ValueEventListener {
    // Parses the lessons and stores them off the main thread.
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The database work runs off the callback thread, because Room rejects main-thread queries
        // by default.
        thread {
            val notes = mutableListOf<PodLesson>()
            (dataSnapshot.value as? List<*>)?.forEach {
                // Null entries, such as gaps in numeric keys, are skipped.
                if (it != null) {
                    val data = it as HashMap<String, Any?>
                    notes += PodLesson().apply {
                        // A missing id becomes -1, and a stored 12 becomes "12" and then 12.
                        id = data["id"]?.toString()?.toInt() ?: -1
                        // A missing field gives the text "null", not a null value.
                        name = data["name"].toString()
                        pdfLink = data["pdf_link"].toString()
                        mp3Link = data["mp3_link"].toString()
                        coverImage = data["cover_image"].toString()
                        // A missing catalog id becomes 0.
                        catalogId = data["catalog_id"]?.toString()?.toInt() ?: 0
                    }
                }

            }
            // An empty result skips the insert entirely.
            if (notes.isNotEmpty()) {
                appDatabase.lessonDao().insertLessons(*notes.toTypedArray())
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
