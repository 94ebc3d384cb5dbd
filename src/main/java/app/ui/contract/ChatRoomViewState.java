package app.ui.contract;

import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingLifecycle2;
import app.binding.ObservableValue;
import app.checklist.CheckedItem;
import app.dispatch2.DispatchState;
import app.feature.adapters.DispatchAdapter;
import app.flow.Flow2;

/** Exposes the observable state of a room screen */
public interface ChatRoomViewState {

    /**
     * Avatar observable for the room header.
     */
    @NotNull O_2 getAvatarLiveData();

    /**
     * Called when the user asks for a refresh.
     */
    void onRefreshRequested();

    void onPrimaryAction();

    @NotNull U_2 getNameText();

    @NotNull U_2 getStatusText();

    @NotNull U_2 getTimeText();

    @NotNull U_2 getUnreadCount();

    @NotNull U_2 getPreviewText();

    @NotNull O_2 getPreviewVisibility();

    /**
     * Raw-typed observable of messages; callers must cast values themselves.
     */
    @NotNull ObservableValue getMessageFlow();

    @NotNull O_2 getMediaLiveData();

    @NotNull O_2 getFileLiveData();

    @NotNull Flow2 getSenderFlow();

    /**
     * Sets the muted state from the given flag.
     */
    void setMuted(boolean muted);

    @NotNull O_2 getBadgeLiveData();

    @NotNull O_2 getDateLiveData();

    @NotNull O_2 getSeparatorLiveData();

    @NotNull O_2 getHeaderLiveData();

    @NotNull O_2 getFooterLiveData();

    @NotNull U_2 getMenuText();

    @NotNull Flow2 getEventFlow();

    @NotNull U_2 getSubtitleText();

    void onSecondaryAction();

    @NotNull O_2 getDividerLiveData();

    /**
     * Animation state, held as a DispatchState.
     */
    @NotNull DispatchState getAnimationState();

    @NotNull O_2 getIconLiveData();

    @NotNull U_2 getLabelText();

    @NotNull Flow2 getActionFlow();

    @NotNull U_2 getHintText();

    @NotNull Flow2 getResultFlow();

    @NotNull O_2 getTintLiveData();

    @NotNull U_2 getCaptionText();

    @NotNull Flow2 getSelectionFlow();

    @NotNull Flow2 getToggleFlow();

    @NotNull Flow2 getDismissFlow();

    @NotNull O_2 getBorderLiveData();

    @NotNull U_2 getErrorText();

    @NotNull U_2 getWarningText();

    @NotNull O_2 getBackgroundLiveData();

    /**
     * Scroll state, held as an N_2.
     */
    @NotNull N_2 getScrollState();

    @NotNull Flow2 getRefreshFlow();

    @NotNull U_2 getSummaryText();

    @NotNull U_2 getDetailText();

    @NotNull Flow2 getClickFlow();

    /**
     * Expands when true and collapses when false.
     */
    void setExpanded(boolean expanded);

    @NotNull Flow2 getLongClickFlow();

    @NotNull Flow2 getSwipeFlow();

    @NotNull O_2 getShadowLiveData();

    @NotNull Flow2 getDragFlow();

    /**
     * Observable of the currently checked items.
     */
    @NotNull ObservableValue<CheckedItem> getCheckedItems();

    @NotNull O_2 getColorLiveData();

    @NotNull U_2 getSubheaderText();

    /**
     * Raw-typed event value; callers must cast values themselves.
     */
    @NotNull ObservableValue getEventValue();

    @NotNull Flow2 getFocusFlow();

    @NotNull U_2 getFooterText();

    @NotNull Flow2 getHoverFlow();

    @NotNull O_2 getElevationLiveData();

    @NotNull N_2 getAnimatorState();

    @NotNull U_2 getTooltipText();

    @NotNull Flow2 getPressFlow();

    /**
     * Gesture source, held as a DispatchAdapter rather than a Flow2.
     */
    @NotNull DispatchAdapter getGestureFlow();

    @NotNull O_2 getRippleLiveData();

    @NotNull O_2 getOutlineLiveData();

    @NotNull O_2 getAlphaLiveData();

    @NotNull O_2 getScaleLiveData();

    @NotNull Flow2 getRotationFlow();

    @NotNull Flow2 getTranslationFlow();

    @NotNull O_2 getSizeLiveData();

    /**
     * Visibility state, held as a BindingLifecycle2.
     */
    @NotNull BindingLifecycle2 getVisibilityState();

    @NotNull O_2 getPositionLiveData();

    @NotNull Flow2 getOffsetFlow();

    @NotNull O_2 getPaddingLiveData();

    @NotNull O_2 getMarginLiveData();

    @NotNull O_2 getBoundsLiveData();
}
