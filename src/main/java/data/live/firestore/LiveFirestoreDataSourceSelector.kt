package data.live.firestore

import ui.rx.LiveFirestoreDataSource

/**
 * Picks the [LiveFirestoreDataSource] for a region: the Korean one for "kr",
 * the default one otherwise.
 */
class LiveFirestoreDataSourceSelector(
    val liveFirestoreDataSourceDefault: LiveFirestoreDataSource,
    val liveFirestoreDataSourceKr: LiveFirestoreDataSource,
) {
    /**
     * Matching is exact and case-sensitive, so "KR", a null region or any other value gets the
     * default source.
     */
    fun sourceFor(region: String?): LiveFirestoreDataSource =
        if (region == "kr") liveFirestoreDataSourceKr else liveFirestoreDataSourceDefault
}
