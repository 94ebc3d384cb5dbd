/*
 * RxJava Action capturing a repository and a string; only run() does work, passing an
 * ActionFunction built from the string to the repository's personalInfoCacheDao.
 */
package app.feed3;

public final /* synthetic */ class DeferredActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final /* synthetic */ AuthRepositoryImpl f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ DeferredActionRunnable(AuthRepositoryImpl authRepositoryImpl, String str) {
        this.f$0 = authRepositoryImpl;
        this.f$1 = str;
    }

    @Override
    public final void run() {
        this.f$0.personalInfoCacheDao.run(new ActionFunction(this.f$1, 0));
    }
}
