/*
 * Mixes Kotlin coroutine shapes: Flow streams of BandBanner and LoginBanner, raw Flow settings
 * streams, and methods that take a Continuation and return Object, the JVM form of Kotlin suspend
 * functions.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.BandBanner;
import show.grip.domain.model.LoginBanner;

public interface ReportStore {
    @NotNull
    Flow<BandBanner> observeReportQueue();
    @NotNull
    Flow<LoginBanner> observeReportHistory();
    /**
     * The Object result is either the finished value or the coroutine suspended marker; a Java
     * caller must pass a Continuation to be resumed.
     */
    public Object fetchPendingReports(@NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> content);
    @NotNull
    Flow<BandBanner> reportCache();
    @NotNull
    public Flow reportSettings();
    public Object clearPendingReports(@NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> content);
    public Object saveReportDraft(@NotNull String draft, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> content);
    @NotNull
    Flow reportDraftSettings();
}
