package com.base.database;

class LessonInsertAdapter extends b.p.b_2<PODLesson> {

    final LessonDaoImpl dao;

    LessonInsertAdapter(LessonDaoImpl dao, b.p.f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(b.q.a.f_2 stmt, PODLesson value) {
        // Indices 1 to 7 follow the column order in c(). Reordering either side shifts every value
        // into the wrong column.
        stmt.a(1, value.getId());
        if (value.getTitle() == null) {
            // The text columns accept NULL, so a null field is bound as NULL rather than as a
            // string.
            stmt.a(2);
        } else {
            stmt.a(2, value.getTitle());
        }
        if (value.getPdfUrl() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getPdfUrl());
        }
        if (value.getAudioUrl() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getAudioUrl());
        }
        if (value.getCoverImage() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.getCoverImage());
        }
        final int _tmp;
        // The boolean is stored as 0 or 1 in a NOT NULL integer column.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.a(6, _tmp);
        stmt.a(7, value.getCatalogId());
    }

    @Override
    public String c() {
        // OR IGNORE skips a lesson whose id already exists. The stored row, including is_favorite,
        // is left as it was.
        return "INSERT OR IGNORE INTO `lessons`(`id`,`name`,`pdf_link`,`mp3_link`,`cover_image`,`is_favorite`,`catalog_id`) VALUES (?,?,?,?,?,?,?)";
    }
}
