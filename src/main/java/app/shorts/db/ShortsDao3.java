package app.shorts.db;

import androidx.paging.PagingSource;
import co.dalleno.shorts.data.source.local.model.YourShortsEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

/**
 * Access to the stored {@code YourShortsEntity} rows, the shorts of another user, kept per userId.
 * Methods returning Object are suspend functions.
 */
public interface ShortsDao3 {
    @NotNull
    Flow<List<YourShortsEntity>> observeHashtagShorts(@NotNull String userId);

    Object insertHashtagShorts(@NotNull List<YourShortsEntity> entities, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    PagingSource<Integer, YourShortsEntity> queryYourShorts(@NotNull String userId);

    Object deleteYourShorts(@NotNull String userId, @NotNull Continuation<? super Unit> continuation);

    /** The highest page key stored for the user, or null when none is stored. */
    Object getLatestPage(@NotNull String userId, @NotNull Continuation<? super Integer> continuation);
}
