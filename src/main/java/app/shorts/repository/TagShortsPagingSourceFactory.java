package app.shorts.repository;

import kotlin.jvm.functions.Function0;

/**
 * Paging source supplier; each invoke asks the DAO for a source at the captured position.
 */
public final class TagShortsPagingSourceFactory implements Function0 {
    public final int position;
    public final TagShortsRepositoryImpl source;

    public TagShortsPagingSourceFactory(TagShortsRepositoryImpl tagShortsRepositoryImpl, int position) {
        this.source = tagShortsRepositoryImpl;
        this.position = position;
    }

    public final Object invoke() {
        return this.source.tagShortsDao.pagingSource(this.position);
    }
}
