package app.data;

import Vy.P_2;

import app.model7.ItemPage;
import app.model7.PageItem;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ReportType;

/**
 * Every method returns a non-null value, and all ids are primitive longs, so none of them can be
 * null.
 */
public interface ReportApi {
    @NotNull
    Uy.s_2 fetchReportSummary(long id, long key);
    @NotNull
    P_2 observeReports(long id);
    /**
     * reason must not be null, but body has no annotation and may be null.
     */
    @NotNull
    io.reactivex.rxjava3.core.Completable submitReport(long reportId, long userId, @NotNull ReportType reason, String body);
    @NotNull
    io.reactivex.rxjava3.core.Flowable<ItemPage<PageItem>> observeReportHistory(long id);
    @NotNull
    Uy.s_2 fetchReportDetail(long id, long idx);
    /**
     * thumbnail must not be null even though the two ids come first.
     */
    @NotNull
    Zy.s_2 fetchReportMedia(long reportId, long mediaIdx, @NotNull String thumbnail);
    @NotNull
    Zy.d_2 observeReportMedia(long id, long cursor, @NotNull String key);
    @NotNull
    Uy.l_2 fetchReportStatus(long id, long userId);
    @NotNull
    Zy.s_2 fetchReportOwner(long reportId);
    @NotNull
    Uy.l_2 fetchReportCount(long id, long size);
    @NotNull
    Zy.s_2 fetchReportAuthor(long reportId);
    /**
     * The observe and fetch methods for comments take the same three arguments, in the same order.
     */
    @NotNull
    Zy.d_2 observeReportComments(long reportId, long cursor, @NotNull String value);
    @NotNull
    Zy.s_2 fetchReportComments(long reportId, long cursor, @NotNull String value);
    @NotNull
    Uy.l_2 fetchReportTotal(long reportId, long cursor);
}
