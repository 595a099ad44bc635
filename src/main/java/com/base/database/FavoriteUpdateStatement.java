package com.base.database;

class FavoriteUpdateStatement extends b.p.j {

    final LessonDaoImpl dao;

    FavoriteUpdateStatement(LessonDaoImpl dao, b.p.f_2 db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // Parameter 1 is the is_favorite value, parameter 2 the lesson id.
        return "UPDATE lessons SET is_favorite = ? WHERE id = ?";
    }
}
