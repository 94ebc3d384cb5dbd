/*
 * Tag shorts keyed by an int tagId: a title flow, a mapped shorts flow, paging data, and a
 * suspending list load.
 */
package app.shorts.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface TagShortsRepository {
    @NotNull
    Flow<String> observeTitle(int tagId);

    @NotNull
    MappedTagShortsFlow observeTagShorts(int tagId);

    @NotNull
    TagShortsFlowMapper getPagingData(int tagId);

    Object loadTagShortsList(int tagId, @NotNull Continuation<? super Unit> continuation);
}
