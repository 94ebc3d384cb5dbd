package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;


import app.model7.BidirectionalList;
import app.model7.CommentEntry;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.ReportType;

/**
 * The comment repository of one play type's comment list: paging, writes, deletes and reports.
 * Every method returns a non-null value, and every PlayType parameter must not be null.
 */
public interface PlayStatsApi {
    @NotNull
    Completable loadNextComments(@NotNull PlayType playType, long id);
    @NotNull
    Single<Long> createComment(long id, @NotNull String content, @NotNull PlayType playType);
    @NotNull
    Single<Long> editComment(long id, @NotNull String content, @NotNull PlayType playType);
    @NotNull
    Flowable<BidirectionalList<CommentEntry>> observeComments(@NotNull PlayType playType);
    @NotNull
    Single<Long> loadFirstCommentsUp(@NotNull PlayType playType);
    @NotNull
    Single<Long> editReply(long id, @NotNull String content, @NotNull PlayType playType);
    @NotNull
    Completable loadCommentsAround(@NotNull PlayType playType, long id);
    @NotNull
    Single<Object> loadFirstCommentsDown(@NotNull PlayType playType);
    @NotNull
    Flowable<Object> observeCommentListInfo(@NotNull PlayType playType);
    @NotNull
    Single<Long> createReply(long id, @NotNull String content, @NotNull PlayType playType);
    /**
     * reason may be null; playType, id and reportType must all be given.
     */
    @NotNull
    Completable reportComment(@NotNull PlayType playType, long id, @NotNull ReportType reportType, String reason);
    /**
     * deleteComment and deleteReply take the same arguments and return the same type.
     */
    @NotNull
    Completable deleteComment(@NotNull PlayType playType, long id);
    @NotNull
    Completable deleteReply(@NotNull PlayType playType, long id);
    @NotNull
    Completable loadPreviousComments(@NotNull PlayType playType, long id);
}
