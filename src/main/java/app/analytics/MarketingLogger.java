/*
 * Declares the marketing-log contract. View events for clips, VODs and live streams carry a
 * duration, a content id and a category sequence list. Search events carry the query plus result
 * ids: Long ids for reviews, String ids for products, content and users. Follow events take one
 * user id or a list of them. logMarketing accepts a prebuilt MarketingLog, and flush and clear are
 * separate calls whose behavior is up to each implementation.
 */
package app.analytics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.MarketingLog;

/**
 * Interface for logging marketing events (view, search and follow events, plus generic marketing logs).
 */
public interface MarketingLogger {
    void logClipViewEvent(long duration, @NotNull String contentId, @NotNull List<Long> categorySeqList);

    void logVodViewEvent(long duration, @NotNull String contentId, @NotNull List<Long> categorySeqList);

    void logProductSearch(@NotNull String query, @NotNull List<String> idList);

    void logContentSearch(@NotNull String query, @NotNull List<String> idList);

    void logUserSearch(@NotNull String query, @NotNull List<String> idList);

    void logReviewSearch(@NotNull String query, @NotNull List<Long> idList);

    void logLiveViewEvent(long duration, @NotNull String contentId, @NotNull List<Long> categorySeqList);

    void logFirstLiveView(long duration, @NotNull String contentId, @NotNull List<Long> categorySeqList);

    void logFollow(@NotNull String targetUserId);

    void logFollowList(@NotNull List<String> targetUserIds);

    void logMarketing(@NotNull MarketingLog log);

    void flush();

    void clear();
}
