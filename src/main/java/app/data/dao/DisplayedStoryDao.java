package app.data.dao;

import org.jetbrains.annotations.NotNull;

import app.feed3.DisplayedStoriesContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import paging.StoryPagingSource;
import show.grip.data.database.entities.DisplayedStoryEntity;

/**
 * Suspending DAO for displayed stories; the continuation parameters carry the coroutine.
 */
public interface DisplayedStoryDao {
    Object insertAll(@NotNull DisplayedStoryEntity[] entities, @NotNull Continuation<? super Unit> continuation);

    /**
     * Builds a paging source for the given sequence.
     */
    @NotNull
    StoryPagingSource pagingSource(int sequence);

    Object removeStories(@NotNull DisplayedStoriesContinuation continuation);

    Object updateAll(@NotNull DisplayedStoryEntity[] entities, @NotNull Continuation<? super Unit> continuation);
}
