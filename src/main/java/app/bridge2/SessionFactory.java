/*
 * Holds four untyped providers and builds a GenericEntryCache from them on each create call. The
 * constructor null-checks and stores the providers; create then pulls one instance from each
 * provider, casts it, checks it, and passes the four instances with its two call arguments into a
 * new cache.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.convert.BiConverter;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.mapper2.MoreListEntityMapper;

public final class SessionFactory {
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider contextProvider;

    /**
     * The variant argument only picks which of two identical helpers runs the checks; any value
     * other than 1 takes the default path, and the stored state is the same either way.
     */
    public SessionFactory(javax.inject.Provider sessionprovder, javax.inject.Provider configProvider, javax.inject.Provider dataProvider, javax.inject.Provider contextProvider, int variant) {
        // both variants run the same null checks, only through different helpers
        switch (variant) {
            case 1:
                checkArgumentNotNull(1, sessionprovder);
                this.sessionProvider = sessionprovder;
                checkArgumentNotNull(2, configProvider);
                this.configProvider = configProvider;
                checkArgumentNotNull(3, dataProvider);
                this.dataProvider = dataProvider;
                checkArgumentNotNull(4, contextProvider);
                this.contextProvider = contextProvider;
                return;
            default:
                checkNotNull(1, sessionprovder);
                this.sessionProvider = sessionprovder;
                checkNotNull(2, configProvider);
                this.configProvider = configProvider;
                checkNotNull(3, dataProvider);
                this.dataProvider = dataProvider;
                checkNotNull(4, contextProvider);
                this.contextProvider = contextProvider;
                return;
        }
    }

    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }

    public static void checkArgumentNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }

    /**
     * Each call asks every provider again, so whether caches share instances depends on the
     * provider bindings. A provider returning the wrong type fails with ClassCastException at its
     * cast, before the null check.
     */
    public GenericEntryCache create(kotlin.jvm.functions.Function1 fun1, BiConverter biConverter) {
        MoreListDao moreListDao = (MoreListDao) this.sessionProvider.get();
        // Indexes 1 to 4 name the provider results; 5 is the position of fun1, which is passed
        // through without a check, and 6 is biConverter.
        checkNotNull(1, moreListDao);
        MoreListEntityMapper moreListEntityMapper = (MoreListEntityMapper) this.configProvider.get();
        checkNotNull(2, moreListEntityMapper);
        CommentEntryDao2 commentEntryDao2 = (CommentEntryDao2) this.dataProvider.get();
        checkNotNull(3, commentEntryDao2);
        Executor2 executor2 = (Executor2) this.contextProvider.get();
        checkNotNull(4, executor2);
        checkNotNull(6, biConverter);
        // Argument order matches the indexes: the four instances, then fun1, then biConverter.
        return new GenericEntryCache<>(moreListDao, moreListEntityMapper, commentEntryDao2, executor2, fun1, biConverter);
    }
}
