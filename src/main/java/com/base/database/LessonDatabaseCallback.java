package com.base.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class LessonDatabaseCallback extends RoomOpenHelper.Delegate {

    final AppDatabase_Impl database;

    LessonDatabaseCallback(AppDatabase_Impl db, int version) {
        super(version);
        this.database = db;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must agree with the expected map built in
        // validateMigration, or it throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `name` TEXT, `pdf_link` TEXT, `mp3_link` TEXT, `cover_image` TEXT, `is_favorite` INTEGER NOT NULL, `catalog_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row under id 42 however often this runs. The hash literal
        // matches the first one in AppDatabase_Impl.createOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0d06eb3f3021de175af5823acc274b69\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only lessons is dropped. The room_master_table row is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `lessons`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // A null callback list means there is nothing to notify. The size is read once, so entries
        // added during the loop are not visited.
        if (database.callbacks() != null) {
            int _size = database.callbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker starts and the callbacks run, so anything they reach
        // through the database sees this connection.
        database.onOpened(_db);
        if (database.callbacks() != null) {
            int _size = database.callbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(_db);
            }
        }
    }

    // Checks that the existing lessons table matches the expected schema.
    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(7);
        // The boolean is true exactly for the columns declared NOT NULL in createAllTables (id, is_favorite,
        // catalog_id). The last number is 1 only for id, the primary key.
        _columnsLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLessons.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLessons.put("pdf_link", new TableInfo.Column("pdf_link", "TEXT", false, 0));
        _columnsLessons.put("mp3_link", new TableInfo.Column("mp3_link", "TEXT", false, 0));
        _columnsLessons.put("cover_image", new TableInfo.Column("cover_image", "TEXT", false, 0));
        _columnsLessons.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0));
        _columnsLessons.put("catalog_id", new TableInfo.Column("catalog_id", "INTEGER", true, 0));
        // The expected table has no foreign keys and no indices. An existing table that has any of
        // them does not compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(_db, "lessons");
        if (! _infoLessons.equals(_existingLessons)) {
            throw new IllegalStateException("Migration didn't properly handle lessons(com.base.database.PodLesson).\n"
                    + " Expected:\n" + _infoLessons + "\n"
                    + " Found:\n" + _existingLessons);
        }
    }
}
