/*
 * Function0 that, each time it is invoked, asks the repository's tag shorts DAO for a PagingSource
 * keyed by the stored position.
 */
package app.shorts.repository;

import androidx.paging.PagingSource;

import co.dalleno.shorts.data.source.local.model.TagShortsEntity;

import kotlin.jvm.functions.Function0;

public final class TagShortsPagingSourceFactory implements Function0<PagingSource<Integer, TagShortsEntity>> {
    public final int position;
    public final TagShortsRepositoryImpl source;

    public TagShortsPagingSourceFactory(TagShortsRepositoryImpl tagShortsRepositoryImpl, int position) {
        this.source = tagShortsRepositoryImpl;
        this.position = position;
    }

    /**
     * Paging may call this more than once, since a PagingSource is replaced after invalidation.
     */
    public final PagingSource<Integer, TagShortsEntity> invoke() {
        return this.source.getTagShortsDao().pagingTagShorts(this.position);
    }
}
