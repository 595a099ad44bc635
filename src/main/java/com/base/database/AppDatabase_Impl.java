package com.base.database;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile LessonDao lessonDao;

    @Override
    public LessonDao getLessonDao() {
        // Double-checked lazy init. The volatile field lets the unlocked read return a dao only
        // once it is assigned. The second check under the lock stops two threads from each
        // creating a LessonDaoImpl.
        if (lessonDao != null) {
            return lessonDao;
        } else {
            synchronized(this) {
                if(lessonDao == null) {
                    lessonDao = new LessonDaoImpl(this);
                }
                return lessonDao;
            }
        }
    }

    @Override
    protected b.p.d_2 c() {
        return new b.p.d_2(this, "lessons");
    }

    @Override
    protected b.q.a.c_2 a(b.p.a_2 configuration) {
        // The first hash literal here is identical to the one LessonDatabaseCallback.a writes into
        // room_master_table. Change both together.
        b.p.h_2 _openCallback = new b.p.h_2(configuration, new LessonDatabaseCallback(this, 1), "0d06eb3f3021de175af5823acc274b69", "252a1733a3ca12f4fded2fa00723be5e");
        b.q.a.c_2.b_2.a_2 _builder = b.q.a.c_2.b_2.a(configuration.b);
        _builder.a(configuration.c);
        _builder.a(_openCallback);
        b.q.a.c_2.b_2 _config = _builder.a();
        return configuration.a.a(_config);
    }
}
