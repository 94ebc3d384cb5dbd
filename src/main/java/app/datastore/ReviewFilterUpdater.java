package app.datastore;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import show.grip.data.cache.entity.ReviewFilterCacheEntity;

public final class ReviewFilterUpdater implements Function1 {
    public final ReviewFilterCache state;
    public final int key;
    public final List items;

    public ReviewFilterUpdater(ReviewFilterCache reviewFilterCache, int key, List list) {
        this.state = reviewFilterCache;
        this.key = key;
        this.items = list;
    }

    @Override
    public final Object invoke(Object value) {
        // The given map is changed in place: any list already under key is replaced. That same map
        // instance is then sent to the subject, so subscribers share it.
        Map it = (Map) value;
        BehaviorSubject<Map<Integer, List<ReviewFilterCacheEntity>>> subject = this.state.getReviewFilterSubject();
        it.put(this.key, this.items);
        subject.onNext(it);
        return Unit.INSTANCE;
    }
}
