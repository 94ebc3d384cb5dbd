package app.story.dao;

import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity;

import org.jetbrains.annotations.NotNull;

import rz.I_2;

/**
 * Reads and writes the liked-list row for one entry list.
 */
public interface StoryLikeListDao {
    Object getLikeList(long entryListId, @NotNull LikeListContinuation continuation);

    Object upsertLikeList(@NotNull StoryLikeListEntity storyLikeListEntity, @NotNull vz.d_2<? super I_2> continuation);
}
