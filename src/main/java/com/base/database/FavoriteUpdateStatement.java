/*
 * Holds the reusable SQL that sets is_favorite on one lessons row chosen by id; the first
 * placeholder is the flag, the second the id.
 */
package com.base.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FavoriteUpdateStatement extends SharedSQLiteStatement {

    final LessonDaoImpl dao;

    FavoriteUpdateStatement(LessonDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE lessons SET is_favorite = ? WHERE id = ?";
    }
}
