/*
 * Wraps the owning DAO's deleteAllInTab default implementation as a one-argument function. The
 * single argument is the coroutine Continuation, and the tab id is the one captured at
 * construction.
 */
package app.data.local;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class TabEntityActionLambda implements Function1 {
    public final long id;
    public final ContentEntityDaoImpl owner;

    public TabEntityActionLambda(ContentEntityDaoImpl contentEntityDaoImpl, long id) {
        this.owner = contentEntityDaoImpl;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        Continuation continuation = (Continuation) value;
        ContentEntityDaoImpl contentEntityDaoImpl = this.owner;
        // getClass() is called only for its side effect: it throws NullPointerException when owner
        // is null, before the delegate call is made.
        contentEntityDaoImpl.getClass();
        return ContentDao.DefaultImpls.deleteAllInTab(contentEntityDaoImpl, this.id, continuation);
    }
}
