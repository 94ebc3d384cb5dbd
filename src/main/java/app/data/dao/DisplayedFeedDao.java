package app.data.dao;

import org.jetbrains.annotations.NotNull;

import app.feed3.DisplayedFeedsContinuation;
import kotlin.Unit;
import coroutineimpl.ContinuationImpl;
import coroutines.Continuation2;
import show.grip.data.database.entities.DisplayedFeedEntity;
import stream.Flow6;

/**
 * Feed rows that have been displayed, grouped under an integer list key and observed as a flow.
 */
public interface DisplayedFeedDao {

    /**
     * Suspending insert; the result is returned through the continuation.
     */
    Object insertFeeds(@NotNull DisplayedFeedEntity[] feeds, @NotNull Continuation2<? super Unit> continuation);

    Object deleteFeeds(@NotNull DisplayedFeedEntity[] feeds, @NotNull ContinuationImpl continuation);

    @NotNull
    Flow6 getFlow(int listKey);

    Object getByKey(@NotNull DisplayedFeedsContinuation listKey);
}
