/*
 * Stores one media-tab response for an entry: first the tab's paging state, then its media list
 * through mediaEntryDataStore.persistEntries. MediaTabHandler builds this task and passes it to
 * the repository's transactionRunner.
 */
package app.feed3;

import app.data.dao.MediaTabDao;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import show.grip.data.api.responses.discover.carousel.MediaResponse;
import show.grip.data.api.responses.discover.carousel.MediaTabResponse;

public final class LoadMediaTask implements Function0 {
   public final long $entryId;
   public final MediaTabResponse $mediaTab;
   public final DiscoverRepository repository;

   public LoadMediaTask(long entryId, DiscoverRepository repository, MediaTabResponse mediaTab) {
      super();
      this.repository = repository;
      this.$mediaTab = mediaTab;
      this.$entryId = entryId;
   }

   @Override
   public final Object invoke() {
      MediaTabDao mediaTabDao = repository.mediaTabDao;
      MediaTabResponse mediaTab = this.$mediaTab;
      // Saves the cursor and the more flag against the entry id; note that the DAO takes the
      // cursor before the id.
      mediaTabDao.updateMediaTab(mediaTab.getCursor(), this.$entryId, mediaTab.getMore());
      List<MediaResponse> mediaList = mediaTab.getMediaList();
      repository.mediaEntryDataStore.persistEntries(this.$entryId, true, mediaList);
      return Unit.INSTANCE;
   }
}
