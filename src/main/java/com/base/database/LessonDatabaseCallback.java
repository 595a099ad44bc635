package com.base.database;

import java.util.HashMap;
import java.util.HashSet;

class LessonDatabaseCallback extends b.p.h_2.a_2 {

    final AppDatabase_Impl database;

    LessonDatabaseCallback(AppDatabase_Impl db, int version) {
        super(version);
        this.database = db;
    }

    @Override
    public void a(b.q.a.b_2 _db) {
        // Column names, types and NOT NULL flags here must agree with the expected map built in e,
        // or e throws.
        _db.b("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `name` TEXT, `pdf_link` TEXT, `mp3_link` TEXT, `cover_image` TEXT, `is_favorite` INTEGER NOT NULL, `catalog_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row under id 42 however often this runs. The hash literal
        // matches the first one in AppDatabase_Impl.a.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0d06eb3f3021de175af5823acc274b69\")");
    }

    @Override
    public void b(b.q.a.b_2 _db) {
        // Only lessons is dropped. The room_master_table row is left in place.
        _db.b("DROP TABLE IF EXISTS `lessons`");
    }

    @Override
    protected void c(b.q.a.b_2 _db) {
        // A null callback list means there is nothing to notify. The size is read once, so entries
        // added during the loop are not visited.
        if (database.g != null) {
            int _size = database.g.size();
            for (int _i = 0; _i < _size; _i++) {
                database.g.get(_i).a(_db);
            }
        }
    }

    @Override
    public void d(b.q.a.b_2 _db) {
        // The handle is stored before database.a and the callbacks run, so anything they reach
        // through the database sees this connection.
        database.a = _db;
        database.a(_db);
        if (database.g != null) {
            int _size = database.g.size();
            for (int _i = 0; _i < _size; _i++) {
                database.g.get(_i).b(_db);
            }
        }
    }

    // Checks that the existing lessons table matches the expected schema.
    @Override
    protected void e(b.q.a.b_2 _db) {
        final HashMap<String, b.p.b.a_2.a_3> _columnsLessons = new HashMap<String, b.p.b.a_2.a_3>(7);
        // The boolean is true exactly for the columns declared NOT NULL in a (id, is_favorite,
        // catalog_id). The last number is 1 only for id, the primary key.
        _columnsLessons.put("id", new b.p.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsLessons.put("name", new b.p.b.a_2.a_3("name", "TEXT", false, 0));
        _columnsLessons.put("pdf_link", new b.p.b.a_2.a_3("pdf_link", "TEXT", false, 0));
        _columnsLessons.put("mp3_link", new b.p.b.a_2.a_3("mp3_link", "TEXT", false, 0));
        _columnsLessons.put("cover_image", new b.p.b.a_2.a_3("cover_image", "TEXT", false, 0));
        _columnsLessons.put("is_favorite", new b.p.b.a_2.a_3("is_favorite", "INTEGER", true, 0));
        _columnsLessons.put("catalog_id", new b.p.b.a_2.a_3("catalog_id", "INTEGER", true, 0));
        // The expected table has no foreign keys and no indices. An existing table that has any of
        // them does not compare equal.
        final HashSet<b.p.b.a_2.b_2> _foreignKeysLessons = new HashSet<b.p.b.a_2.b_2>(0);
        final HashSet<b.p.b.a_2.d_2> _indicesLessons = new HashSet<b.p.b.a_2.d_2>(0);
        final b.p.b.a_2 _infoLessons = new b.p.b.a_2("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final b.p.b.a_2 _existingLessons = b.p.b.a_2.a(_db, "lessons");
        if (! _infoLessons.equals(_existingLessons)) {
            throw new IllegalStateException("Migration didn't properly handle lessons(com.base.database.PODLesson).\n"
                    + " Expected:\n" + _infoLessons + "\n"
                    + " Found:\n" + _existingLessons);
        }
    }
}
