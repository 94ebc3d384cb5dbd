/*
 * Declares the observable surface of a room screen. Display text is read-only LiveData, and
 * styling and layout values are writable MutableLiveData. Merged lists and selections are
 * MediatorLiveData, and user events are RxRelay Relays, which both accept and emit values. Besides
 * getters, the only calls are onAttach, onDetach, onRefreshRequested, setMuted and setExpanded. No
 * holder declares its value type, so each observer has to know what a given getter carries, and
 * the members typed as Object leave their kind to the implementation.
 */
package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Exposes the observable state of a room screen */
public interface ChatRoomViewState {

    /**
     * MutableLiveData exposes setValue and postValue, so anyone holding this can change the
     * avatar, not only observe it.
     */
    @NotNull MutableLiveData getAvatarLiveData();

    void onRefreshRequested();

    void onAttach();

    @NotNull LiveData getNameText();

    @NotNull LiveData getStatusText();

    @NotNull LiveData getTimeText();

    @NotNull LiveData getUnreadCount();

    @NotNull LiveData getPreviewText();

    @NotNull MutableLiveData getPreviewVisibility();

    /**
     * MediatorLiveData can combine several source LiveData into the single message stream
     * observers see here.
     */
    @NotNull MediatorLiveData getMessageFlow();

    @NotNull MutableLiveData getMediaLiveData();

    @NotNull MutableLiveData getFileLiveData();

    /**
     * A Relay is both a Consumer and an Observable and carries no error or complete events, so
     * this stream cannot be ended by a terminal signal.
     */
    @NotNull Relay getSenderFlow();

    /**
     * A one-way setter: the contract has no matching getter for the muted flag.
     */
    void setMuted(boolean muted);

    @NotNull MutableLiveData getBadgeLiveData();

    @NotNull MutableLiveData getDateLiveData();

    @NotNull MutableLiveData getSeparatorLiveData();

    @NotNull MutableLiveData getHeaderLiveData();

    @NotNull MutableLiveData getFooterLiveData();

    @NotNull LiveData getMenuText();

    @NotNull Relay getEventFlow();

    @NotNull LiveData getSubtitleText();

    void onDetach();

    @NotNull MutableLiveData getDividerLiveData();

    /**
     * Animation state, held as the dispatch target it is handed to.
     */
    @NotNull Object getAnimationState();

    @NotNull MutableLiveData getIconLiveData();

    @NotNull LiveData getLabelText();

    @NotNull Relay getActionFlow();

    @NotNull LiveData getHintText();

    @NotNull Relay getResultFlow();

    @NotNull MutableLiveData getTintLiveData();

    @NotNull LiveData getCaptionText();

    @NotNull Relay getSelectionFlow();

    @NotNull Relay getToggleFlow();

    @NotNull Relay getDismissFlow();

    @NotNull MutableLiveData getBorderLiveData();

    @NotNull LiveData getErrorText();

    @NotNull LiveData getWarningText();

    @NotNull MutableLiveData getBackgroundLiveData();

    /**
     * Scroll state, held as an MediatorLiveData.
     */
    @NotNull MediatorLiveData getScrollState();

    @NotNull Relay getRefreshFlow();

    @NotNull LiveData getSummaryText();

    @NotNull LiveData getDetailText();

    @NotNull Relay getClickFlow();

    /**
     * Like setMuted, this only pushes a value in and has no getter in this contract.
     */
    void setExpanded(boolean expanded);

    @NotNull Relay getLongClickFlow();

    @NotNull Relay getSwipeFlow();

    @NotNull MutableLiveData getShadowLiveData();

    @NotNull Relay getDragFlow();

    /**
     * Checked and selected items are MediatorLiveData, so each can be derived from other LiveData
     * sources.
     */
    @NotNull MediatorLiveData getCheckedItems();

    @NotNull MutableLiveData getColorLiveData();

    @NotNull LiveData getSubheaderText();

    @NotNull MediatorLiveData getSelectedItems();

    @NotNull Relay getFocusFlow();

    @NotNull LiveData getFooterText();

    @NotNull Relay getHoverFlow();

    @NotNull MutableLiveData getElevationLiveData();

    /**
     * This is separate from getAnimationState, which is typed only as Object.
     */
    @NotNull MediatorLiveData getAnimatorState();

    @NotNull LiveData getTooltipText();

    @NotNull Relay getPressFlow();

    /**
     * Gesture source, held as a dispatch target rather than a Relay.
     */
    @NotNull Object getGestureFlow();

    @NotNull MutableLiveData getRippleLiveData();

    @NotNull MutableLiveData getOutlineLiveData();

    @NotNull MutableLiveData getAlphaLiveData();

    @NotNull MutableLiveData getScaleLiveData();

    /**
     * Rotation and translation are Relay streams to subscribe to, while alpha and scale above are
     * holders whose current value can be read.
     */
    @NotNull Relay getRotationFlow();

    @NotNull Relay getTranslationFlow();

    @NotNull MutableLiveData getSizeLiveData();

    /**
     * Visibility state, held as a MutableLiveData.
     */
    @NotNull MutableLiveData getVisibilityState();

    @NotNull MutableLiveData getPositionLiveData();

    @NotNull Relay getOffsetFlow();

    @NotNull MutableLiveData getPaddingLiveData();

    @NotNull MutableLiveData getMarginLiveData();

    @NotNull MutableLiveData getBoundsLiveData();
}
