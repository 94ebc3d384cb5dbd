package app.firestore

import adapters.FilterPredicate
import adapters.FlowableMapper
import adapters.SingleMapper
import adapters.SortFieldMapper
import com.google.firebase.firestore.e_2
import filters.SnapshotFilter
import mappers.SnapshotMapper
import queries.QuerySnapshotSource
import reactive.CreatedObservable
import reactive.FilteredObservable
import reactive.MappedObservable
import single.DeferredBuilder
import single.MappedSingle
import store.DocumentCollection
import store.FetchSource

/**
 * [sortingField] で並べた末尾 [limit] 件を一度だけ取得する Single。
 */
public fun DocumentCollection.sortedLimitedSingle(
    sortingField: String,
    limit: Long,
) =
    MappedSingle(
        orderedBy(sortingField)
            .c(limit)
            .queryDeferredSingle(),
        SingleMapper(16, SortFieldMapper(sortingField, 1)),
    )

/**
 * このクエリのスナップショット更新を流す Flow。
 */
public fun e_2.queryFlow() =
    MappedObservable(
        FilteredObservable(
            CreatedObservable(QuerySnapshotSource(this, 3), Jy.a_2.BUFFER),
            FilterPredicate(3, SnapshotFilter(20)),
        ),
        FlowableMapper(14, SnapshotMapper(20)),
    )

/**
 * このクエリを [source] から取得する Single（購読時に実行）。
 */
public fun e_2.queryDeferredSingle(
    source: FetchSource = FetchSource.DEFAULT,
) =
    DeferredBuilder(FirestoreGetCallable(this, source))
