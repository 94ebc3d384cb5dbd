/*
 * A Kotlin Function0 that queues two jobs on the config store's executor and returns Unit. The
 * first is an EntryTask built with the constant 1, the content id, the store and the key with
 * cover. The second is a QuickEntryAction built with the constant 0, the same id, the stored entry
 * list and the store.
 */
package app.feed3;

import java.util.List;

import app.bridge2.EntryTask;
import app.cache.convert.Executor2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import show.grip.domain.model.ContentKeyWithCover;

public final class ContentSyncTask implements Function0 {
    public final ConfigStore repository;
    public final List entries;
    public final ContentKeyWithCover contentKey;
    public final long contentId;

    public ContentSyncTask(ConfigStore configStore, long contentId, ContentKeyWithCover contentKey, List entries) {
        this.repository = configStore;
        this.contentId = contentId;
        this.contentKey = contentKey;
        this.entries = entries;
    }

    @Override
    public final Object invoke() {
        ConfigStore configStore = this.repository;
        ContentKeyWithCover contentKeyWithCover = this.contentKey;
        long contentId = this.contentId;
        EntryTask entryTask = new EntryTask(1, contentId, configStore, contentKeyWithCover);
        Executor2 executor2 = configStore.executor;
        // The entry task is submitted before the quick-entry action, but whether they also finish
        // in that order depends on the executor.
        executor2.execute(entryTask);
        List list = this.entries;
        executor2.execute(new QuickEntryAction(0, contentId, list, configStore));
        return Unit.INSTANCE;
    }
}
