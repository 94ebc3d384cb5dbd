/*
 * Copies the fields of a Firestore live-info document onto the locally stored GalnoTo row for one
 * live id and returns whatever updateGalnoTo returns. Notices are converted to domain objects one
 * by one and the published time is defaulted. The geolocation is mapped through the repository's
 * location mapper after toNullSafeMapper wraps it.
 */
package app.feed3;

import app.convert.MapperFactoriesKt;
import app.data.dao.GalnoToDao;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity;
import show.grip.data.firestore.entity.NoticeInformationFirestoreEntity;

public final class LiveInfoTask implements Function0 {
   public final LiveInfoFirestoreEntity $liveInfo;
   public final String $liveId;
   public final GalnoToRepositoryImpl repository;

   public LiveInfoTask(GalnoToRepositoryImpl repository, String liveId, LiveInfoFirestoreEntity liveInfo) {
      super();
      this.repository = repository;
      this.$liveId = liveId;
      this.$liveInfo = liveInfo;
   }

   @Override
   public final Object invoke() {
      GalnoToDao galnoToDao = repository.getGalnoToDao();
      LiveInfoFirestoreEntity liveInfo = this.$liveInfo;
      String title = liveInfo.getTitle();
      String coverUrl = liveInfo.getCoverUrl();
      String description = liveInfo.getDescription();
      Iterable noticeInformationList = liveInfo.noticeInformationList;
      // Kotlin's collectionSizeOrDefault uses the source size when it is a Collection and 10
      // otherwise, so mapping an N-item list needs no regrowth.
      ArrayList notices = new ArrayList(CollectionsKt.collectionSizeOrDefault(noticeInformationList, 10));
      for (NoticeInformationFirestoreEntity notice : (Iterable<NoticeInformationFirestoreEntity>)noticeInformationList) {
         notices.add(notice.toDomain());
      }
      long productCount = liveInfo.getProductCount();
      // The published time is stored as epoch milliseconds; a missing one is 0.
      Long published = liveInfo.getPublishedAt();
      long publishedAt = published != null ? published : 0L;
      LocationAttribute location = MapperFactoriesKt.toNullSafeMapper(repository.getLocationMapper()).map(liveInfo.getGeolocationInfo());
      // The DAO takes id, title, cover URL, description, notices, product count, published time
      // and location by position. Swapping two of the same-typed strings would still compile but
      // would store wrong data.
      return galnoToDao.updateGalnoTo(this.$liveId, title, coverUrl, description, notices, productCount, publishedAt, location);
   }
}
