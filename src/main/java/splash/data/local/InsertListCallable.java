/*
 * Inserts a whole list of SplashEntity rows through the owner's insert adapter inside one database
 * transaction.
 */
package splash.data.local;

import java.util.List;
import java.util.concurrent.Callable;

import co.dalleno.splash.data.source.local.model.SplashEntity;

import kotlin.Unit;

public final class InsertListCallable implements Callable<Unit> {
    public final List<SplashEntity> list;
    public final SplashDaoImpl owner;

    public InsertListCallable(SplashDaoImpl splashDaoImpl, List<SplashEntity> arrayList) {
        this.owner = splashDaoImpl;
        this.list = arrayList;
    }

    @Override
    public final Unit call() throws Exception {
        SplashDaoImpl splashDaoImpl = this.owner;
        splashDaoImpl.database.beginTransaction();
        try {
            splashDaoImpl.insertAdapter.insert(this.list);
            // Reached only if every row was inserted. If insert throws, endTransaction runs
            // without this mark and the rows are rolled back, so the list is stored all or
            // nothing.
            splashDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            splashDaoImpl.database.endTransaction();
        }
    }
}
