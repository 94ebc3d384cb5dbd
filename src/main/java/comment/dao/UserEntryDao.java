/*
 * Suspending operations on user entries: bulk insert, delete by string id, a follow-state update
 * and a read by numeric id.
 */
package comment.dao;


import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

// user 관련

public interface UserEntryDao {
    Object insertUserEntries(@NotNull List users, @NotNull Continuation continuation);

    Object deleteByUserId(@NotNull String userId, @NotNull Continuation _continuation);

    Object updateFollowed(long userId, @NotNull String isFollowed, @NotNull Continuation continuation);

    Object observeUserEntry(long userId, @NotNull Continuation continuation);
}
