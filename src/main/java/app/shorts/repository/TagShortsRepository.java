package app.shorts.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Shorts grouped by an int tag id; every method is keyed by that id.
 */
public interface TagShortsRepository {
    @NotNull
    Flow<String> getShortsTitles(int tagId);

    @NotNull
    MappedTagShortsFlow getShortsItem(int tagId);

    @NotNull
    TagShortsFlowMapper getShortsDetail(int tagId);

    Object loadShortsPage(int tagId, @NotNull Continuation<? super Unit> continuation);
}
