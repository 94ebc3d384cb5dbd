package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Model of make_highlight_interaction_view (SearchResultsBinding, PlayerControlsBinding3): the
 * values the binding reads, the clicks it forwards, the range seek bar's changes and the chat
 * list's edge callback. The members are the ones PlayerControlsBinding3 calls.
 */
public interface ImageToolContract {
    @NotNull LiveData<Drawable> getProgressDrawable();

    @NotNull LiveData<Boolean> getNoticeVisibility();

    @NotNull LiveData<? extends CharSequence> getProgressText();

    @NotNull LiveData<Boolean> getMoreButtonVisibility();

    @NotNull LiveData<Boolean> getForwardButtonVisibility();

    @NotNull LiveData<? extends CharSequence> getNoticeActionText();

    @NotNull LiveData<? extends CharSequence> getContentText();

    /**
     * The range seek bar's progress.
     */
    @NotNull LiveData<Integer> getCurrentTime();

    /**
     * The start of the range seek bar's selected range.
     */
    @NotNull LiveData<Integer> getMin();

    @NotNull LiveData<Boolean> getSpeedMessageVisibility();

    @NotNull LiveData<Boolean> getLeftArrowButtonVisibility();

    /**
     * The rows of the list.
     */
    @NotNull LiveData<? extends List<?>> getDiffEntries();

    /**
     * The range seek bar's maximum.
     */
    @NotNull LiveData<Integer> getSecond();

    @NotNull LiveData<Boolean> getZigVisibility();

    @NotNull LiveData<Boolean> getNextButtonVisibility();

    @NotNull LiveData<Drawable> getSeekDrawable();

    @NotNull LiveData<? extends CharSequence> getMessage();

    /**
     * Each drawable floats up the left side of the zigzag animation view.
     */
    @NotNull LiveData<Drawable> getLeftDrawable();

    @NotNull LiveData<? extends CharSequence> getSummary();

    /**
     * The end of the range seek bar's selected range.
     */
    @NotNull LiveData<Integer> getMax();

    @NotNull LiveData<? extends CharSequence> getTitleText();

    /**
     * Each drawable floats up the right side of the zigzag animation view.
     */
    @NotNull LiveData<Drawable> getRightDrawable();

    @NotNull LiveData<Boolean> getProgressBarVisibility();

    @NotNull LiveData<Boolean> getRightArrowButtonVisibility();

    @NotNull LiveData<Boolean> getTitleVisibility();

    /**
     * True scrolls the list to its last row.
     */
    @NotNull LiveData<Boolean> isLastPage();

    @NotNull LiveData<? extends CharSequence> getNoticeText();

    /**
     * The range seek bar moved to progress; fromUser is false for programmatic changes.
     */
    void onSeekChanged(int progress, boolean fromUser);

    void onCloseButtonClick();

    void onBackClick();

    void onMoreClick();

    void onRewindClick();

    void onNextClick();

    void onSpeedClick();

    void onForwardClick();

    void onLeaveClick();

    void onPlayClick();

    void onPauseClick();

    void onRetryClick();

    /**
     * The list's scroll settled or moved: whether scrolling is idle and whether the last row is
     * visible.
     */
    void onEdgeReached(boolean scrollIdle, boolean reachedEnd);
}
