package com.base.database

import d.b.q

interface LessonDao {
    /**
     * LessonsListener passes all parsed lessons in one call.
     */
    fun insertLessons(vararg lessons: PodLesson)

    fun getLessonsByCatalog(catalogId: Int): q<List<PodLesson>>
}
