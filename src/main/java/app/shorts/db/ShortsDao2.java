package app.shorts.db;

import androidx.paging.PagingSource;
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

/**
 * The hashtag shorts DAO (HashtagShortsEntity): rows are kept per hashtag, each tagged with the
 * page key it was loaded under. Methods returning Object are suspend functions.
 */
public interface ShortsDao2 {
    Object insertShorts(@NotNull List<HashtagShortsEntity> list, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    PagingSource<Integer, HashtagShortsEntity> getShortsPagingSourceByHashtag(@NotNull String hashtag);

    @NotNull
    Flow<List<HashtagShortsEntity>> observeShorts(@NotNull String hashtag);

    /** The highest page key stored for the hashtag, or null when none is stored. */
    Object getMaxPageIndex(@NotNull String hashtag, @NotNull Continuation<? super Integer> continuation);

    Object deleteShorts(@NotNull String hashtag, @NotNull Continuation<? super Unit> continuation);
}
