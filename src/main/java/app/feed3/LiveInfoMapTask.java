/*
 * A Kotlin Function0 that runs one of two jobs chosen by kind; what target, extra and payload hold
 * depends on that choice. Kind 0 copies a Firestore live info entity into the local live table. It
 * reads the entity's fields, converts each notice to its domain form and maps the geolocation
 * through a null-safe mapper. It then returns what updateLive returns for the live id held in
 * extra. Any other kind signals the discover view model's output subject, then logs a click
 * labelled "more" with the category's view id through the streams object in extra.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.Iterator;

import app.common2.EventUtils;
import app.convert.NullSafeMapperKt;
import app.data.dao.LiveDao;
import app.format.Format2;
import app.model7.DiscoverEntryProductCategory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity;
import show.grip.data.firestore.entity.NoticeInformationFirestoreEntity;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

public final class LiveInfoMapTask implements Function0 {
    public final Object extra;
    public final Object target;
    public final Object payload;
    
    public LiveInfoMapTask(Object target, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LiveRepositoryImpl liveRepositoryImpl = (LiveRepositoryImpl) this.target;
                LiveDao liveDao = liveRepositoryImpl.liveDao;
                LiveInfoFirestoreEntity liveInfoFirestoreEntity = (LiveInfoFirestoreEntity) this.payload;
                String title = liveInfoFirestoreEntity.getTitle();
                String coverUrl = liveInfoFirestoreEntity.getCoverUrl();
                String description = liveInfoFirestoreEntity.getDescription();
                // Notices are converted in list order, and an empty notice list yields an empty
                // list.
                Iterable iterable = liveInfoFirestoreEntity.noticeInformationList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((NoticeInformationFirestoreEntity) it.next()).toDomain());
                }
                String playbackUrl = liveInfoFirestoreEntity.getPlaybackUrl();
                long productCount = liveInfoFirestoreEntity.getProductCount();
                Long publishedAt = liveInfoFirestoreEntity.getPublishedAt();
                // A missing publish time is passed to updateLive as 0 rather than null.
                long publishedAtValue = publishedAt != null ? publishedAt.longValue() : 0L;
                LocationAttribute locationAttribute = (LocationAttribute) NullSafeMapperKt.toNullSafeMapper(liveRepositoryImpl.locationFirestoreEntityToLocationAttribute).map(liveInfoFirestoreEntity.getGeolocationInfo());
                boolean sponsorship = liveInfoFirestoreEntity.getSponsorship();
                return liveDao.updateLive((String) this.extra, title, coverUrl, description, arrayList, playbackUrl, productCount, publishedAtValue, locationAttribute, sponsorship);
            default:
                DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.target;
                // The output subject is signalled before the click is logged.
                EventUtils.signal(discoverViewModel.outputSubject);
                String viewId = ((DiscoverEntryProductCategory) this.payload).viewId;
                ((DiscoverViewModel.DiscoverStreams) this.extra).logClick(Format2.concatChecked(viewId, "viewId", "viewId.", viewId), "more", null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Although declared last, kind is assigned first in the constructor and stays fixed for the
     * task's lifetime.
     */
    public final int kind;
}
