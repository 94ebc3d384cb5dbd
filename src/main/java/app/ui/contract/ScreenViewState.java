/*
 * Declares a screen's observable surface in three kinds. Read-only LiveData carries content such
 * as title, body, image and caption. MutableLiveData and MediatorLiveData carry selection,
 * progress, toggle, navigation and route state. Relays carry events such as click, press, swipe,
 * drag, drop, hover, badge and dismiss. Every member is a getter, so the contract offers no direct
 * calls and exposes only holders and streams. Only four getters declare a value type: message
 * text, toggle state, enabled state and the item list.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

/** Exposes the observable state of a screen */
public interface ScreenViewState {

    @NotNull LiveData getTitleLiveData();

    @NotNull Relay getClickFlow();

    @NotNull Relay getContentFlow();

    @NotNull Relay getActionFlow();

    @NotNull Relay getFooterFlow();

    @NotNull LiveData getSubtitleLiveData();

    @NotNull LiveData getIconLiveData();

    @NotNull LiveData getBodyLiveData();

    @NotNull LiveData getMenuLiveData();

    @NotNull LiveData getHeaderLiveData();

    /**
     * Typed message text, unlike the raw LiveData getters here.
     */
    @NotNull LiveData<CharSequence> getMessageText();

    /**
     * A MediatorLiveData is also a MutableLiveData, so the toggle can be derived from other
     * sources or set directly.
     */
    @NotNull MediatorLiveData<Boolean> getToggleState();

    @NotNull Relay getPressFlow();

    /**
     * This is writable, unlike most holders here, so observers can change the selection as well as
     * read it.
     */
    @NotNull MutableLiveData getSelectionState();

    @NotNull LiveData getLeadingLiveData();

    @NotNull LiveData getTrailingLiveData();

    @NotNull LiveData getTabLiveData();

    @NotNull Relay getSwipeFlow();

    @NotNull LiveData getImageLiveData();

    @NotNull LiveData getOverlayLiveData();

    @NotNull LiveData getPlaceholderLiveData();

    @NotNull LiveData getFocusLiveData();

    @NotNull LiveData getShadowLiveData();

    @NotNull Relay getDragFlow();

    @NotNull LiveData getTagLiveData();

    /**
     * These items are plain strings, not binding models.
     */
    @NotNull LiveData<List<String>> getItemsLiveData();

    @NotNull LiveData getElevationLiveData();

    @NotNull LiveData getBorderLiveData();

    @NotNull LiveData getBannerLiveData();

    @NotNull LiveData<Boolean> getEnabledLiveData();

    /**
     * Progress is writable, while navigation and route below are MediatorLiveData built from other
     * sources.
     */
    @NotNull MutableLiveData getProgressState();

    /**
     * Navigation state, held as an MediatorLiveData.
     */
    @NotNull MediatorLiveData getNavigationState();

    @NotNull LiveData getAvatarLiveData();

    /**
     * Route state, held as an MediatorLiveData.
     */
    @NotNull MediatorLiveData getRouteState();

    @NotNull Relay getDropFlow();

    @NotNull Relay getHoverFlow();

    @NotNull Relay getBadgeFlow();

    @NotNull Relay getDismissFlow();

    @NotNull LiveData getRippleLiveData();

    @NotNull Relay getLongPressFlow();

    @NotNull LiveData getCaptionLiveData();

    @NotNull LiveData getCounterLiveData();
}
