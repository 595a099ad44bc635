package com.base.database;

import d.b.q;

import java.util.List;

public final class LessonDaoImpl implements LessonDao {
    final b.p.f_2 database;

    private final LessonInsertAdapter insertAdapter;

    private final FavoriteUpdateStatement favoriteUpdater;

    public LessonDaoImpl(b.p.f_2 __db) {
        this.database = __db;
        this.insertAdapter = new LessonInsertAdapter(this, __db);
        this.favoriteUpdater = new FavoriteUpdateStatement(this, __db);
    }

    @Override
    public void insert(PODLesson... podLessons) {
        // d runs even if the adapter throws. j is reached only after every lesson has gone through
        // the adapter.
        database.b();
        try {
            insertAdapter.a(podLessons);
            database.j();
        } finally {
            database.d();
        }
    }

    @Override
    public q<List<PODLesson>> loadLessonsByCatalog(int catalogId) {
        // Newest first by id. The single placeholder is bound at index 1 below.
        final String _sql = "SELECT * FROM lessons where catalog_id = ? ORDER BY id DESC ";
        final b.p.i_2 _statement = b.p.i_2.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, catalogId);
        return q.a(new LessonListQuery(LessonDaoImpl.this, _statement));
    }
}
