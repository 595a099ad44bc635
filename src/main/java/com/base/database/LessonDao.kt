/*
 * Stores lessons and reads one catalog's lessons as a single-shot result.
 */
package com.base.database

import io.reactivex.Single

interface LessonDao {
    fun insertLessons(vararg lessons: PodLesson)

    fun getLessonsByCatalog(catalogId: Int): Single<List<PodLesson>>
}
