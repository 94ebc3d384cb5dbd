/*
 * A deferred write for one media tab. Invoking it inserts a tab row built from entryId and
 * response through the store's MediaTabDao, then hands the response's media list to the store's
 * media entry store under the same entryId, and returns Unit.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.data.dao.MediaTabDao;

import java.util.List;

import show.grip.data.api.responses.discover.carousel.MediaResponse;
import show.grip.data.api.responses.discover.carousel.MediaTabResponse;
import show.grip.data.database.entities.MediaTabEntryEntity;

public final class MediaTabLoader implements Function0<Object> {
    public final MediaTabEntryStore store;
    public final long entryId;
    public final MediaTabResponse response;

    public MediaTabLoader(MediaTabEntryStore store, long entryId, MediaTabResponse response) {
        this.store = store;
        this.entryId = entryId;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        MediaTabEntryStore mediaTabEntryDataStore = this.store;
        MediaTabDao mediaTabDao = mediaTabEntryDataStore.mediaTabDao;
        long entryId = this.entryId;
        MediaTabResponse response = this.response;
        // Nothing guards against repeats: invoking this object twice performs both writes again
        // with the same entryId.
        mediaTabDao.insert(MediaTabEntryEntity.Companion.from(entryId, response));
        List<MediaResponse> mediaList = response.getMediaList();
        mediaTabEntryDataStore.mediaEntryDataStore.persistEntries(entryId, true, mediaList);
        return Unit.INSTANCE;
    }
}
