/*
 * Binds one PodLesson to the seven placeholders of the lessons insert that EntityInsertionAdapter
 * prepares and executes for each entity. Because of OR IGNORE, a lesson whose id is already stored
 * leaves that row unchanged, its favorite flag included.
 */
package com.base.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LessonInsertAdapter extends EntityInsertionAdapter<PodLesson> {

    final LessonDaoImpl dao;

    LessonInsertAdapter(LessonDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PodLesson value) {
        // Indices 1 to 7 follow createQuery's column order. Reordering either side shifts every value
        // into the wrong column.
        stmt.bindLong(1, value.getId());
        // Nullable getters go through bindNull, since bindString does not accept null; the name
        // column, fed by getTitle, and the three link columns allow NULL.
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getPdfLink() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getPdfLink());
        }
        if (value.getMp3Link() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getMp3Link());
        }
        if (value.getCoverImage() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getCoverImage());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 in the NOT NULL is_favorite column, and LessonListQuery
        // reads any non-zero value back as true.
        _tmp = value.getFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getCatalogId());
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `lessons`(`id`,`name`,`pdf_link`,`mp3_link`,`cover_image`,`is_favorite`,`catalog_id`) VALUES (?,?,?,?,?,?,?)";
    }
}
