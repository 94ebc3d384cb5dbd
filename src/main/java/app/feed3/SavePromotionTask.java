/*
 * Saves one promotion and its media page for an entry. It inserts an Entry row, stores the
 * promotion entity keyed by that row id, saves the media list under the original entry id, and
 * records paging state in the more-list table.
 */
package app.feed3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import show.grip.data.api.responses.discover.carousel.MediaResponse;
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse;
import show.grip.data.api.responses.discover.promotion.PromotionMediaEntryResponse;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.MoreListEntity;
import show.grip.data.database.entities.PromotionEntryEntity;

public final class SavePromotionTask implements Function0 {
   public final long $entryId;
   public final PromotionEntryResponse $promotion;
   public final PromotionMediaEntryResponse $promotionMedia;
   public final DiscoverRepository this$0;

   public SavePromotionTask(DiscoverRepository repository, long entryId, PromotionEntryResponse promotion, PromotionMediaEntryResponse promotionMedia) {
      super();
      this.this$0 = repository;
      this.$entryId = entryId;
      this.$promotion = promotion;
      this.$promotionMedia = promotionMedia;
   }

   @Override
   public final Object invoke() {
      DiscoverRepository repository = this.this$0;
      long entryId = this.$entryId;
      // Only the promotion entity uses this generated row id; the media list and the more-list row
      // below use the captured entryId.
      long rowId = repository.entryDao.insertEntry(new Entry(entryId));
      PromotionEntryResponse promotion = this.$promotion;
      repository.promotionEntryDao.insert(PromotionEntryEntity.Companion.fromResponse(rowId, promotion));
      List<MediaResponse> promotionList = this.$promotionMedia.getPromotionList();
      repository.mediaEntryDataStore.saveMediaList(entryId, false, promotionList);
      // The paging info comes from the media response.
      PromotionEntryResponse promotionMedia = this.$promotionMedia;
      // The last two constructor values are written as zero for the new paging row.
      repository.moreListDao.insert(new MoreListEntity(entryId, promotionMedia.getCursor(), promotionMedia.getMore(), 0L, 0L));
      return Unit.INSTANCE;
   }
}
