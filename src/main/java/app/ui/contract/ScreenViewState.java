package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingLifecycle2;
import app.binding.ObservableValue;
import app.flow.Flow2;

/** Exposes the observable state of a screen */
public interface ScreenViewState {

    @NotNull LiveData getTitleLiveData();

    @NotNull Flow2 getClickFlow();

    @NotNull Flow2 getContentFlow();

    @NotNull Flow2 getActionFlow();

    @NotNull Flow2 getFooterFlow();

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
     * Observable boolean toggle.
     */
    @NotNull ObservableValue<Boolean> getToggleState();

    @NotNull Flow2 getPressFlow();

    @NotNull BindingLifecycle2 getSelectionState();

    @NotNull LiveData getLeadingLiveData();

    @NotNull LiveData getTrailingLiveData();

    @NotNull LiveData getTabLiveData();

    @NotNull Flow2 getSwipeFlow();

    @NotNull LiveData getImageLiveData();

    @NotNull LiveData getOverlayLiveData();

    @NotNull LiveData getPlaceholderLiveData();

    @NotNull LiveData getFocusLiveData();

    @NotNull LiveData getShadowLiveData();

    @NotNull Flow2 getDragFlow();

    @NotNull LiveData getTagLiveData();

    /**
     * Observable list of string items.
     */
    @NotNull LiveData<List<String>> getItemsLiveData();

    @NotNull LiveData getElevationLiveData();

    @NotNull LiveData getBorderLiveData();

    @NotNull LiveData getBannerLiveData();

    /**
     * Emits whether the screen's controls accept input.
     */
    @NotNull LiveData<Boolean> getEnabledLiveData();

    @NotNull BindingLifecycle2 getProgressState();

    /**
     * Navigation state, held as an MediatorLiveData.
     */
    @NotNull MediatorLiveData getNavigationState();

    @NotNull LiveData getAvatarLiveData();

    /**
     * Route state, held as an MediatorLiveData.
     */
    @NotNull MediatorLiveData getRouteState();

    @NotNull Flow2 getDropFlow();

    @NotNull Flow2 getHoverFlow();

    @NotNull Flow2 getBadgeFlow();

    @NotNull Flow2 getDismissFlow();

    @NotNull LiveData getRippleLiveData();

    @NotNull Flow2 getLongPressFlow();

    @NotNull LiveData getCaptionLiveData();

    @NotNull LiveData getCounterLiveData();
}
