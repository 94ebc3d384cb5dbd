package app.shorts.db;

import androidx.paging.PagingSource;
import co.dalleno.shorts.data.source.local.model.MyShortsEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

/**
 * DAO of MyShortsEntity: the signed-in user's shorts (stack 0) and the profile shorts stacks, kept
 * per userId and stackId. Methods returning Object are suspend functions.
 */
public interface ShortsDao4 {
    Object insertShorts(@NotNull List<MyShortsEntity> list, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<List<MyShortsEntity>> getShortsFlow();

    @NotNull
    PagingSource<Integer, MyShortsEntity> pagingSource();

    /** The highest page key stored, or null when nothing is stored. */
    Object getLatestPage(@NotNull Continuation<? super Integer> continuation);

    Object deleteShortsByStack(@NotNull String userId, long stackId, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    PagingSource<Integer, MyShortsEntity> getPagingSource(long stackId, @NotNull String userId);

    @NotNull
    Flow<List<MyShortsEntity>> getShortsFlowByStack(long stackId, @NotNull String userId);

    /** The highest page key stored for the user's stack, or null when none is stored. */
    Object getMaxPageIndex(@NotNull String userId, long stackId, @NotNull Continuation<? super Integer> continuation);

    Object updatePublished(boolean published, @NotNull String shortsId, @NotNull Continuation<? super Unit> continuation);

    Object updatePinned(boolean pinned, @NotNull String shortsId, @NotNull Continuation<? super Unit> continuation);

    Object delete(@NotNull String shortsId, @NotNull Continuation<? super Unit> continuation);

    /** Deletes every stored shorts (a refresh starts over). */
    Object clearShorts(@NotNull Continuation<? super Unit> continuation);
}
