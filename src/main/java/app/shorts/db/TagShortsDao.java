package app.shorts.db;

import androidx.paging.PagingSource;
import co.dalleno.shorts.data.source.local.model.TagShortsEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

/**
 * All queries are scoped by tagSeq, so rows for different tags are kept apart. Methods returning
 * Object are suspend functions.
 */
public interface TagShortsDao {
    Object deleteTagShorts(int tagSeq, @NotNull Continuation<? super Unit> continuation);

    Object insertTagShortsList(@NotNull List<TagShortsEntity> list, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<List<TagShortsEntity>> observeTagShorts(int tagSeq);

    @NotNull
    PagingSource<Integer, TagShortsEntity> pagingTagShorts(int tagSeq);

    /** The highest page key stored for the tag, or null when none is stored. */
    Object getMaxPageIndex(int tagSeq, @NotNull Continuation<? super Integer> continuation);
}
