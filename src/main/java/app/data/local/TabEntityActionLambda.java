package app.data.local;

import coroutines.Continuation2;

import functions.Function1;

public final class TabEntityActionLambda implements Function1 {
    public final long id;
    public final ContentEntityDaoImpl owner;

    public TabEntityActionLambda(ContentEntityDaoImpl contentEntityDaoImpl, long id) {
        this.owner = contentEntityDaoImpl;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        Continuation2 continuation = (Continuation2) value;
        ContentEntityDaoImpl contentEntityDaoImpl = this.owner;
        contentEntityDaoImpl.getClass();
        return ContentDao.ContentDaoDefaultImpls.deleteAllInTab(contentEntityDaoImpl, this.id, continuation);
    }
}
