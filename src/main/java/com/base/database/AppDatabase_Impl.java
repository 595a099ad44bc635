/*
 * Room database implementation for the single lessons table. createOpenHelper wraps
 * LessonDatabaseCallback at schema version 1 in a RoomOpenHelper and hands it to the configured
 * factory. When a connection opens, the callback passes it back through onOpened, which stores it
 * and starts change tracking. lessonDao lazily builds one LessonDaoImpl that all callers share.
 */
package com.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so that a DAO assigned inside the lock is fully visible to threads that read it on
     * the unlocked path.
     */
    private volatile LessonDao lessonDao;

    @Override
    public LessonDao lessonDao() {
        if (lessonDao != null) {
            return lessonDao;
        } else {
            // The second null test under the lock stops two threads that both missed the fast path
            // from each building a DAO.
            synchronized(this) {
                if(lessonDao == null) {
                    lessonDao = new LessonDaoImpl(this);
                }
                return lessonDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the lessons table is registered, so invalidation notices can concern that table
        // alone.
        return new InvalidationTracker(this, "lessons");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash literal here is identical to the one createAllTables writes into
        // room_master_table. Change both together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new LessonDatabaseCallback(this, 1), "0d06eb3f3021de175af5823acc274b69", "252a1733a3ca12f4fded2fa00723be5e");
        SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _config = _builder.build();
        return configuration.sqliteOpenHelperFactory.create(_config);
    }

    @Override
    public void clearAllTables() {
        // Deletes every lesson in one transaction; the tables and room_master_table stay.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `lessons`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if the DELETE
            // throws, the delete is rolled back and the exception propagates.
            super.endTransaction();
        }
    }

    // LessonDatabaseCallback is no subclass of RoomDatabase: it reaches these protected members here.
    List<Callback> callbacks() {
        return mCallbacks;
    }

    void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
