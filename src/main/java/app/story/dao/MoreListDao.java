package app.story.dao;

import co.dalleno.story.data.source.local.database.model.MoreListEntity;

import fB.p0_2;

import org.jetbrains.annotations.NotNull;

import rz.I_2;

/**
 * Queries and updates MoreListEntity rows by entryId.
 */
public interface MoreListDao {
    @NotNull
    p0_2 observeTotalCount(long entryId);

    Object updateMoreListFlag(int count, long entryId, @NotNull vz.d_2<? super I_2> continuation);

    Object fetchMoreListItem(long entryId, @NotNull xz.d_2 continuation);

    @NotNull
    p0_2 observeMoreList(long entryId);

    Object getMoreList(long entryId, @NotNull MoreListContinuation continuation);

    Object upsertMoreList(@NotNull MoreListEntity moreListEntity, @NotNull vz.d_2<? super I_2> continuation);
}
