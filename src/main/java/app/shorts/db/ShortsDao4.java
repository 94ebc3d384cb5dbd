package app.shorts.db;

import fB.p0_2;

import app.shorts.repository.BooleanOperator;

import shorts.paging.MyShortsNextCursorContinuation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * DAO contract for the shorts and comment tables. Methods returning Object take a continuation as
 * their last argument and hand back the result or a suspension marker. updateShortsStack takes a
 * BooleanOperator where the other methods take a continuation.
 */
public interface ShortsDao4 {
    Object insertShorts(
            @NotNull ArrayList list,
            @NotNull xz.d_2 continuation);

    @NotNull
    p0_2 getShortsFlow();

    Object updateShortsStack(
            @NotNull String userId,
            long stackId,
            @NotNull BooleanOperator booleanOperator);

    Object deleteShortsByStack(
            @NotNull String userId,
            long stackId,
            @NotNull xz.d_2 continuation);

    Object clearShorts(@NotNull MyShortsNextCursorContinuation continuation);

    /**
     * Returns a paging source rather than a list, so rows are loaded page by page.
     */
    @NotNull
    MyShortsByNameQuery getShortsPagingSource(long stackId, @NotNull String shortsId);

    @NotNull
    p0_2 getShortsFlowByStack(long stackId, @NotNull String userName);

    @NotNull
    MyShortsListQuery getShortsQueryMapper();

    Object getShortsCount(@NotNull ShortsCountContinuation continuation);

    Object updateComment(@NotNull String commentSeq, @NotNull UpdateCommentContinuation continuation);

    Object updateCommentDeleted(boolean deleted, @NotNull String commentSeq, @NotNull xz.d_2 continuation);

    Object updateCommentBlocked(boolean blocked, @NotNull String userId, @NotNull xz.d_2 continuation);
}
