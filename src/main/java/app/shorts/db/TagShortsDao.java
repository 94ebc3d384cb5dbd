package app.shorts.db;

import fB.p0_2;

import shorts.paging.TagShortsNextCursorContinuation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * All queries are scoped by tagSeq, so rows for different tags are kept apart.
 */
public interface TagShortsDao {
    Object deleteTagShorts(int tagSeq, @NotNull TagShortsNextCursorContinuation continuation);

    Object insertTagShortsList(@NotNull ArrayList arrayList, @NotNull xz.d_2 continuation);

    @NotNull
    p0_2 observeTagShorts(int tagSeq);

    @NotNull
    TagShortsCursorMapper pagingTagShorts(int tagSeq);

    Object updateTagShorts(int tagSeq, @NotNull UpdateTagShortsContinuation continuation);
}
