/*
 * An RxJava Action that, when run, marks the stored entry for its key as not live through the
 * owning repository's content entry DAO.
 */
package app.feed3;

public final class ClearFlagRunnable implements io.reactivex.rxjava3.functions.Action {
    public final String key;
    public final ContentRepositoryImpl owner;

    public ClearFlagRunnable(ContentRepositoryImpl contentRepositoryImpl, String key) {
        this.owner = contentRepositoryImpl;
        this.key = key;
    }

    @Override
    public final void run() {
        this.owner.contentEntryDao.setEntryLive(this.key, false);
    }
}
