/*
 * Implements LessonDao on the RoomDatabase given to the constructor, and AppDatabase_Impl passes
 * itself. Inserts go through LessonInsertAdapter inside one transaction. Catalog reads return a
 * Single, and LessonListQuery does its work on subscription.
 */
package com.base.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import java.util.List;

public final class LessonDaoImpl implements LessonDao {
    final RoomDatabase database;

    private final LessonInsertAdapter insertAdapter;

    private final FavoriteUpdateStatement favoriteUpdater;

    public LessonDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new LessonInsertAdapter(this, __db);
        this.favoriteUpdater = new FavoriteUpdateStatement(this, __db);
    }

    @Override
    public void insertLessons(PodLesson... podLessons) {
        // The end runs even if the adapter throws. Success is set only after every lesson has gone through
        // the adapter.
        database.beginTransaction();
        try {
            insertAdapter.insert(podLessons);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<PodLesson>> getLessonsByCatalog(int catalogId) {
        // Rows come back newest id first: ids 3, 7 and 5 in catalog 2 are returned as 7, 5, 3.
        final String _sql = "SELECT * FROM lessons where catalog_id = ? ORDER BY id DESC ";
        // Takes a pooled statement sized for one argument; index 1 fills the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catalogId);
        // Nothing is queried until subscription, and each subscription runs this same bound
        // statement again.
        return Single.fromCallable(new LessonListQuery(LessonDaoImpl.this, _statement));
    }
}
