/*
 * Callbacks that either save a loaded "more" page or publish a content id with its time. The first
 * constructor always sets kind 3 and stores a view model and string. The second takes any kind
 * with a nullable Long. For kinds 0–2, `timestamp` is the store's first argument and the Long sets
 * the flag: 0 gives true, while 5 or null gives false. Any kind other than 0–2 takes the publish
 * branch, so it needs a ScreenshotSharedViewModel target.
 */
package app.feed3

import disposables.Disposable
import show.grip.data.api.responses.MoreListResponse
import show.grip.presentation.ScreenshotSharedViewModel

// Kinds 0-2 store a loaded "more" page in a repository's data store; kind 3 publishes a screenshot content id.
public class MoreListCallback : Function1<Any?, Any?> {
    val kind: Int;
    /**
     * Holds a String under the kind-3 constructor and a Long? otherwise; each branch casts it to
     * the type it expects.
     */
    val rewarded: Any?;
    val target: Any?;
    /**
     * First store argument for kinds 0–2; second element of the published pair for kind 3.
     */
    val timestamp: Long;

    constructor(target: ScreenshotSharedViewModel?, rewarded: String?, timestamp: Long) {
        this.kind = 3;
        this.target = target;
        this.rewarded = rewarded;
        this.timestamp = timestamp;
    }

    constructor(target: Any?, timestamp: Long, rewarded: Long?, kind: Int) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.rewarded = rewarded;
    }

    public override fun invoke(item: Any?): Any? {
        when (this.kind) {
            0 -> {
                val response = item as MoreListResponse;
                val lastId = this.rewarded as Long?;
                // A null last id counts as not first, the same as any non-zero value.
                val isFirstPage: Boolean = lastId != null && lastId == 0L;
                (this.target as ProductRepositoryImpl).productDataStore.storeMoreList(this.timestamp, response, isFirstPage);
                return Unit;
            }
            1 -> {
                val response = item as MoreListResponse;
                val lastId = this.rewarded as Long?;
                val isFirstPage: Boolean = lastId != null && lastId == 0L;
                (this.target as ReviewRepositoryImpl).reviewFeedDataStore.storeMoreList(this.timestamp, response, isFirstPage);
                return Unit;
            }
            2 -> {
                val response = item as MoreListResponse;
                val lastId = this.rewarded as Long?;
                val isFirstPage: Boolean = lastId != null && lastId == 0L;
                (this.target as FeedRepositoryImpl).feedDataStore.storeMoreList(this.timestamp, response, isFirstPage);
                return Unit;
            }
            else -> {
                // The item is only cast; a non-null value that is not a Disposable throws.
                item as Disposable?;
                val subject = (this.target as ScreenshotSharedViewModel).contentIdSubject;
                // Emits the string (possibly null) paired with `timestamp` into the view model's
                // subject.
                subject.accept(Pair(this.rewarded as String?, this.timestamp));
                return Unit;
            }
        }
    }

}
