package app.data;

import app.feed3.FloatingBannerFlow;
import app.feed3.LoginBannerFlow;
import app.feed3.TextBannerFlow;

import fB.h0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Methods that return Object carry no non-null mark; all the other methods here return non-null
 * values.
 */
public interface ReportStore {
    @NotNull
    TextBannerFlow observeReportQueue();
    @NotNull
    LoginBannerFlow observeReportHistory();
    /**
     * The single argument must not be null; callers must cast the Object result themselves.
     */
    public Object fetchPendingReports(@NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> content);
    @NotNull
    FloatingBannerFlow reportCache();
    @NotNull
    public h0_2 reportSettings();
    public Object clearPendingReports(@NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> content);
    /**
     * draft must not be null, and an empty string is not ruled out here.
     */
    public Object saveReportDraft(@NotNull String draft, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> content);
    @NotNull
    h0_2 reportDraftSettings();
}
