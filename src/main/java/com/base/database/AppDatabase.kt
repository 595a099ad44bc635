/*
 * Room database that exposes the lesson DAO.
 */
package com.base.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun lessonDao(): LessonDao
}

/**
 * Reading it before assignment throws UninitializedPropertyAccessException.
 */
lateinit var appDatabase: AppDatabase
