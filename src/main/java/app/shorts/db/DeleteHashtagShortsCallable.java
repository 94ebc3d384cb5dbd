package app.shorts.db;

import androidx.room.H_2;

import f4.f_2;

import java.util.concurrent.Callable;

/**
 * Deletes the hashtag rows in a single transaction; a null hashtag is bound as NULL.
 */
public final class DeleteHashtagShortsCallable implements Callable {
    public final HashtagShortsDao dao;
    public final String hashtag;

    public DeleteHashtagShortsCallable(final HashtagShortsDao dao, final String hashtag) {
        this.dao = dao;
        this.hashtag = hashtag;
    }

    @Override
    public Object call() throws Exception {
        final H_2 _bHelper = dao.deleteAdapter;
        final f_2 _stmt = _bHelper.a();
        if (hashtag == null) {
            _stmt.C0(1);
        } else {
            _stmt.h0(1, hashtag);
        }
        // Parameters are bound before the transaction begins; the statement goes back to the
        // helper even if execution fails.
        dao.database.beginTransaction();
        try {
            _stmt.o();
            dao.database.setTransactionSuccessful();
            return rz.I_2.a;
        } finally {
            dao.database.endTransaction();
            _bHelper.c(_stmt);
        }
    }
}
