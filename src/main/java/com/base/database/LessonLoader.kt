/*
 * Reads the Firebase "lessons" node once and hands it to LessonsListener; a refresh repeats that
 * read.
 */
package com.base.database

import com.google.firebase.database.FirebaseDatabase

fun loadLessons() {
    FirebaseDatabase.getInstance().getReference("lessons").addListenerForSingleValueEvent(LessonsListener())
}

fun refreshLessons() {
    loadLessons()
}
