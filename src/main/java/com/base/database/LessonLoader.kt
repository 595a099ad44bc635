package com.base.database

import com.google.firebase.database.FirebaseDatabase

fun loadLessons() {
    FirebaseDatabase.getInstance().a("lessons").a(LessonsListener())
}

/**
 * Refreshing repeats the full lessons load.
 */
fun refreshLessons() {
    loadLessons()
}
