package splash.data.local;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import core.Unit;

/**
 * Inserts the whole list in one transaction, so a failure on any row leaves none of them stored.
 */
public final class InsertListCallable implements Callable {
    public final List list;
    public final SplashDaoImpl owner;

    public InsertListCallable(SplashDaoImpl splashDaoImpl, ArrayList arrayList) {
        this.owner = splashDaoImpl;
        this.list = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        SplashDaoImpl splashDaoImpl = this.owner;
        splashDaoImpl.database.beginTransaction();
        try {
            splashDaoImpl.insertAdapter.g(this.list);
            // Only reached when every insert succeeded; endTransaction in finally rolls back
            // otherwise.
            splashDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            splashDaoImpl.database.endTransaction();
        }
    }
}
