package com.tortator.fluently

import android.os.Looper
import com.base.database.PodLesson
import com.base.database.appDatabase
import com.base.database.loadLessons
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until the condition holds, for work that other threads hand back. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The catalog's stored lessons through the app's own query, read off the main thread as Room asks. */
fun lessonsOf(catalogId: Int): List<PodLesson> =
    appDatabase.lessonDao().getLessonsByCatalog(catalogId).subscribeOn(Schedulers.io()).blockingGet()

fun store(vararg lessons: PodLesson) =
    Completable.fromAction { appDatabase.lessonDao().insertLessons(*lessons) }.subscribeOn(Schedulers.io()).blockingAwait()

fun lesson(id: Int, name: String, catalogId: Int, pdf: String? = null, mp3: String? = null) = PodLesson().apply {
    this.id = id
    this.name = name
    this.catalogId = catalogId
    pdfLink = pdf
    mp3Link = mp3
}

/** Points the realtime database at a JSON tree written to a file. */
fun useTree(json: String) {
    val file = File.createTempFile("tree", ".json").apply { deleteOnExit() }
    file.writeText(json)
    System.setProperty(FirebaseDatabase.URL_PROPERTY, file.toURI().toString())
}

fun syncTree(json: String) {
    useTree(json)
    loadLessons()
}
