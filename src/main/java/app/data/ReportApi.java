/*
 * Declares report operations keyed mostly by long ids: Completable actions, Single lookups that
 * yield a Long, and Flowable streams, including a BidirectionalList of CommentEntry values from
 * observeReportHistory.
 */
package app.data;


import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;


import app.model7.BidirectionalList;
import app.model7.CommentEntry;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ReportType;

public interface ReportApi {
    @NotNull
    Completable fetchReportSummary(long id, long key);
    @NotNull
    Flowable<Object> observeReports(long id);
    @NotNull
    Completable submitReport(long reportId, long userId, @NotNull ReportType reason, String body);
    @NotNull
    Flowable<BidirectionalList<CommentEntry>> observeReportHistory(long id);
    @NotNull
    Completable fetchReportDetail(long id, long idx);
    /**
     * fetchReportMedia and observeReportMedia share parameter types and both yield a Long once.
     */
    @NotNull
    Single<Long> fetchReportMedia(long reportId, long mediaIdx, @NotNull String thumbnail);
    @NotNull
    Single<Long> observeReportMedia(long id, long cursor, @NotNull String key);
    @NotNull
    Completable fetchReportStatus(long id, long userId);
    @NotNull
    Single<Long> fetchReportOwner(long reportId);
    @NotNull
    Completable fetchReportCount(long id, long size);
    @NotNull
    Single<Long> fetchReportAuthor(long reportId);
    /**
     * observeReportComments and fetchReportComments take the same arguments but differ in result:
     * a Long here, an untyped Object below.
     */
    @NotNull
    Single<Long> observeReportComments(long reportId, long cursor, @NotNull String value);
    @NotNull
    Single<Object> fetchReportComments(long reportId, long cursor, @NotNull String value);
    @NotNull
    Completable fetchReportTotal(long reportId, long cursor);
}
