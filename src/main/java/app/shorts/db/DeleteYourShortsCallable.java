package app.shorts.db;

import androidx.room.H_2;

import f4.f_2;

import java.util.concurrent.Callable;

/**
 * Deletes the rows for the key in one transaction and hands the statement back to the helper
 * afterwards.
 */
public final class DeleteYourShortsCallable implements Callable {
    public final YourShortsDao dao;
    public final String key;

    public DeleteYourShortsCallable(final YourShortsDao dao, final String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        final H_2 _bHelper = dao.deleteAdapter;
        final f_2 _stmt = _bHelper.a();
        if (key == null) {
            _stmt.C0(1);
        } else {
            _stmt.h0(1, key);
        }
        // If execution throws, setTransactionSuccessful is never reached, so endTransaction rolls
        // back.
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
