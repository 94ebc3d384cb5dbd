/*
 * Turns a LiveFirestoreDataSource into an observable for one live id. Kind 0 returns the source's
 * limit-quantity stream. Every other kind builds a chain from the snapshot flow of the live's
 * "sysInfo" document: map, filter, map, flatMap, then RetryWhenObservable around the whole chain.
 * Each call builds a fresh chain and keeps nothing between calls.
 */
package app.feed3

import app.dispatch2.SelectorFunction
import app.dispatch9.FunctionDispatcher
import app.datastore.LiveDataMapper
import app.dispatch9.SnapshotLambda
import app.firestore.snapshotFlow
import com.google.firebase.firestore.DocumentReference
import data.live.firestore.LiveFirestorePaths
import mappers.MapperLambda
import observables.FilterObservable
import observables.MapObservable
import observables.RetryWhenObservable
import predicates.FilterLambda
import app.dispatch2.FunctionPredicateAdapter
import presentation.torvadex.ItemBinder
import retry.RetryLambda
import transforms.TransformLambda
import ui.rx.LiveFirestoreDataSource

// Kind 0 observes the live's limit quantity; any other kind watches the live's "sysInfo" document with retries.
public class LiveRetryFunction : Function1<Any?, Any?> {
    val kind: Int;
    val liveId: String;

    /**
     * The argument order is liveId then kind, unlike the kind-first constructors beside it.
     */
    constructor(liveId: String, kind: Int) {
        this.liveId = liveId;
        this.kind = kind;
    }

    public override fun invoke(item: Any?): Any? {
        // The cast happens before `kind` is checked, so kind 0 also throws on a non-source item.
        val source: LiveFirestoreDataSource = item as LiveFirestoreDataSource;
        when (this.kind) {
            0 -> return source.observeLimitQuantity(this.liveId);
        }
        val paths: LiveFirestorePaths = source.firestorePaths;
        val sysInfo: DocumentReference = paths.liveCollection(this.liveId).document("sysInfo");
        val snapshots = sysInfo.snapshotFlow();
        val selector = SelectorFunction(17, SnapshotLambda(7));
        val mapped = MapObservable(snapshots, selector);
        val filter = FunctionPredicateAdapter(17, FilterLambda(5));
        val filtered = FilterObservable(mapped, filter);
        val binder = ItemBinder(20, MapperLambda(4));
        val bound = MapObservable(filtered, binder);
        val chained = bound.flatMap(LiveDataMapper(21, TransformLambda(7)));
        val retryHandler = FunctionDispatcher(16, RetryLambda(8));
        // The retry wraps the complete chain, so each retry the handler allows resubscribes from
        // the snapshot flow itself.
        return RetryWhenObservable(chained, retryHandler);
    }

}
