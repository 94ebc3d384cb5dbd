/*
 * Declares two Kotlin suspend operations as seen from Java, an upsert of a MoreListEntity and a
 * lookup by entryListId. Each takes a Continuation and returns Object.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.MoreListEntity;

import org.jetbrains.annotations.NotNull;

public interface MoreListDao {

    Object upsert(@NotNull MoreListEntity moreListEntity, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object findByEntryListId(long entryListId, @NotNull kotlin.coroutines.Continuation<? super MoreListEntity> continuation);
}
