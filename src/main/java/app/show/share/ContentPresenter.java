/*
 * Declares a callback surface of 41 methods, all returning void. Implementations can report back
 * only through side effects. Arguments carry feed and story entries, adapter positions, id
 * strings, AnalyticsEvent objects and bitmaps. Most parameters are marked @NotNull, and a few are
 * left nullable.
 */
package app.show.share;

import android.graphics.Bitmap;

import app.domain.entry.ContentEntryDomain;
import app.domain.entry.FeedEntryDomain;
import app.domain.entry.FeedType;
import app.domain.entry.FeedViewMode;
import app.domain.entry.ShortsEntryDomain;
import app.domain.entry.StoryEntryDomain;
import app.model5.ReportDomain;

import java.util.List;

import k8.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.Referrer;
import show.grip.domain.model.ShareData;

public interface ContentPresenter {
    /**
     * Takes an adapter position with a shorts feed entry; onSaveState passes the same entry type
     * along with a time.
     */
    void onBindItem(int position, @NotNull FeedEntryDomain.FeedShortsEntryDomain feedShortsEntryDomain);

    /**
     * Arguments in order: position, count, two strings, then a flag.
     */
    void onUpdateState(int position, int count, @NotNull String message, @NotNull String styleRes, boolean enabled);

    void onSetTitle(@NotNull String textColor, @NotNull String backgroundColor);

    void onShowImage(@NotNull String backgroundColor, @NotNull StoryEntryDomain story, int textColor, int style);

    /**
     * The Bitmap arrives last, after the story feed entry and an int.
     */
    void onApplyBitmap(@NotNull FeedEntryDomain.FeedStoryEntryDomain feedStoryEntryDomain, int width, @NotNull Bitmap style);

    /**
     * One of several methods that take an AnalyticsEvent besides ids.
     */
    void onRequestPlay(@NotNull String id, @NotNull String selectorList, @NotNull AnalyticsEvent properties);

    void onSetStatus(@NotNull FeedViewMode feedViewMode);

    void onChangeSelection(int position, @NotNull FeedEntryDomain.FeedContentEntryDomain feedContentEntryDomain);

    void onRemove(@NotNull String text);

    void onSubmitDetails(@NotNull String id, @NotNull String selectedText, boolean enabled, String position, String superview, String description, int selection);

    void onUpdateList(int position, @NotNull List list);

    void onSelectIndex(int position);

    void onHide(int position);

    /**
     * Same shape as onSaveState except that the entry is a general content entry and not a shorts
     * entry.
     */
    void onRecordProgress(long time, int position, @NotNull FeedEntryDomain.FeedContentEntryDomain feedContentEntryDomain);

    /**
     * Has exactly the same parameter list as onShareTo, so callers must pick the right method; the
     * compiler cannot tell them apart by arguments.
     */
    void onSendAction(@NotNull ShortsEntryDomain cuid, @NotNull String id, @NotNull String post, int position, int file);

    /**
     * Same first four arguments as onReport, plus a trailing AnalyticsEvent.
     */
    void onReportEvent(int position, @NotNull String id, @NotNull String contentType, @NotNull String itemCategories, @NotNull AnalyticsEvent newPageName);

    void onSetDuration(@NotNull FeedType feedType, long duration);

    /**
     * Takes both a PlayType and a Referrer ahead of the id and the event.
     */
    void onStartPlayback(@NotNull PlayType playType, @NotNull Referrer referrer, @NotNull String id, @NotNull AnalyticsEvent properties);

    void onOpenPage(int position, @NotNull String id, @NotNull String selectorList);

    void onSaveState(long time, int position, @NotNull FeedEntryDomain.FeedShortsEntryDomain feedShortsEntryDomain);

    void onLoadUrl(@NotNull String id);

    void onShareTo(@NotNull ShortsEntryDomain cuid, @NotNull String id, @NotNull String post, int position, int file);

    /**
     * The ShortsEntryDomain comes last here, unlike onSendAction and onShareTo, which take it
     * first.
     */
    void onFollow(int position, @NotNull String id, @NotNull String paramsKey, @NotNull ShortsEntryDomain body);

    void onNotify(@NotNull String readChanges, @NotNull String contentType, @NotNull String channelId);

    void onSearch(@NotNull String id, @NotNull String query);

    void onDisplayNotice(@NotNull ReportDomain countryRegex);

    /**
     * Takes a story entry and an int selection after two strings.
     */
    void onPresentChannel(@NotNull String id, @NotNull String paramsKey, @NotNull StoryEntryDomain story, int selection);

    void onOpenUser(int position, @NotNull String id, @NotNull String contentType);

    void onOpenRoom(int position, @NotNull String id, @NotNull String selectorList);

    void onDismiss(int position);

    void onDisplayMessage(@NotNull String text);

    void onShowDialog(@NotNull ContentEntryDomain contentEntity, @NotNull String id, @NotNull String paramsKey, int position, int file, String otherOwner);

    /**
     * Takes a ShareData with an AnalyticsEvent and a description.
     */
    void onShare(@NotNull ShareData shareData, @NotNull AnalyticsEvent type, @NotNull String description);

    void onLogin(@NotNull String id, @NotNull String cuid, boolean cancelled, @NotNull AnalyticsEvent message);

    void onReport(int position, @NotNull String id, @NotNull String contentType, @NotNull String itemCategories);

    void onAttach(@NotNull String message, @NotNull StoryEntryDomain story, int style);

    /**
     * The only method with no arguments.
     */
    void onRefresh();

    /**
     * The first parameter, toString, is nullable; type is required.
     */
    void onOpenLink(String toString, @NotNull String type);

    void onSetEnabled(@NotNull String id, @NotNull String type, boolean enabled);

    void onRequestData(@NotNull String id, @NotNull AnalyticsEvent message);

    /**
     * Takes a story entry, an id, an int and a Bitmap.
     */
    void onShowBitmap(@NotNull StoryEntryDomain story, @NotNull String id, int textColor, @NotNull Bitmap selectionRange);
}
