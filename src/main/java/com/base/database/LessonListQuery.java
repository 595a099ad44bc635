/*
 * Produces the value of the Single that LessonDaoImpl.getLessonsByCatalog returns. call runs the
 * bound statement on the DAO's database and resolves each column index by name once. It then
 * copies every row into a fresh PodLesson and closes the cursor in all cases. The statement stays
 * with this object for its whole lifetime and is released only from finalize.
 */
package com.base.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each call runs the same prepared statement and maps every row to a new PodLesson.
 */
class LessonListQuery implements Callable<List<PodLesson>> {
    final LessonDaoImpl dao;

    final RoomSQLiteQuery statement;

    LessonListQuery(LessonDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Releases the query once this callable is collected.
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<PodLesson> call() throws Exception {
        final Cursor _cursor = dao.database.query(statement);
        try {
            // Looking columns up by name makes the mapping independent of the column order of
            // SELECT *; a missing column, for example after a rename in the schema, throws
            // IllegalArgumentException here before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPdfUrl = _cursor.getColumnIndexOrThrow("pdf_link");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("mp3_link");
            final int _cursorIndexOfCoverImage = _cursor.getColumnIndexOrThrow("cover_image");
            final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
            final int _cursorIndexOfCatalogId = _cursor.getColumnIndexOrThrow("catalog_id");
            // Sized from the row count; a catalog with no rows yields an empty list, never null.
            final List<PodLesson> _result = new ArrayList<PodLesson>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PodLesson _item;
                _item = new PodLesson();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                // getString returns null for SQL NULL, so absent text values arrive as null fields
                // on the PodLesson.
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setName(_tmpTitle);
                final String _tmpPdfUrl;
                _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
                _item.setPdfLink(_tmpPdfUrl);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _item.setMp3Link(_tmpAudioUrl);
                final String _tmpCoverImage;
                _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
                _item.setCoverImage(_tmpCoverImage);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Any non-zero value reads as true: 1 gives true, 0 gives false.
                _tmpIsFavorite = _tmp != 0;
                _item.setFavorite(_tmpIsFavorite);
                final int _tmpCatalogId;
                _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
                _item.setCatalogId(_tmpCatalogId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so a throw during mapping cannot leak the cursor; the statement
            // is not released here, so later calls can run it again.
            _cursor.close();
        }
    }
}
