package app.firestore

import sorting.SortEntry
import store.DocumentCollection

/**
 * [entryToGetHigher] を起点に並べたクエリの末尾 [limit] 件を返す Query Flow。
 */
public fun DocumentCollection.snapshotsAfterEntry(
    entryToGetHigher: SortEntry,
    limit: Long,
) =
    startAfter(
        entryToGetHigher.value,
        entryToGetHigher.field
    )
        .orderedBy(
            entryToGetHigher.field,
        )
        .c(limit)
        .queryFlow()

/**
 * 指定フィールドで並べた末尾1件を返す Query Flow。
 */
public fun DocumentCollection.latestByField(
    sortingFiled: String,
) =
    orderedBy(sortingFiled)
        .c(1L)
        .queryFlow()
