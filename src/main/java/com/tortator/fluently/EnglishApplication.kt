/*
 * Application class that, at process start, installs multidex, starts Crashlytics, copies a
 * bundled database asset, opens it with Room as the shared appDatabase and runs loadLessons at
 * most once a day. In onCreate, the asset copy runs before the Room build that uses the same file
 * name, and appDatabase is set before updateFirebaseTimestamp may call loadLessons.
 */
package com.tortator.fluently

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.multidex.MultiDex
import androidx.room.Room
import app.ads.copyAsset
import app.application.App
import com.base.database.AppDatabase
import com.base.database.appDatabase
import com.base.database.loadLessons
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric
import java.util.concurrent.TimeUnit

class EnglishApplication : App() {

    companion object {
        /**
         * Runs once when the class loads, before any activity inflates a layout, so AppCompat can
         * load vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        baseContext.copyAsset("databases/englishfluentlyv4.db")
        // If the schema version does not match, Room drops and rebuilds the tables instead of
        // failing.
        appDatabase = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "englishfluentlyv4.db")
            .fallbackToDestructiveMigration()
            .build()
        updateFirebaseTimestamp()
    }

    // Runs the sync at most once every 24 hours and stores when it last ran.
    private fun updateFirebaseTimestamp() {
        val prefs = getSharedPreferences("shared-pref-private-mode", Context.MODE_PRIVATE)
        val prev = prefs.getLong("firebase_timestamp", 0L)
        val now = System.currentTimeMillis()
        val elapsed = now - prev
        if (elapsed > TimeUnit.HOURS.toMillis(24)) {
            // The time is saved before loadLessons runs, so a failed load waits another 24 hours.
            // On first run prev is 0, so elapsed equals the whole epoch time and the sync runs.
            getSharedPreferences("shared-pref-private-mode", Context.MODE_PRIVATE)
                .edit { putLong("firebase_timestamp", now) }
            loadLessons()
        }
    }
}
