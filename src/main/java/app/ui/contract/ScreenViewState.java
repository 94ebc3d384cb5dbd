package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingLifecycle2;
import app.binding.ObservableValue;
import app.flow.Flow2;

/** Exposes the observable state of a screen */
public interface ScreenViewState {

    @NotNull U_2 getTitleLiveData();

    @NotNull Flow2 getClickFlow();

    @NotNull Flow2 getContentFlow();

    @NotNull Flow2 getActionFlow();

    @NotNull Flow2 getFooterFlow();

    @NotNull U_2 getSubtitleLiveData();

    @NotNull U_2 getIconLiveData();

    @NotNull U_2 getBodyLiveData();

    @NotNull U_2 getMenuLiveData();

    @NotNull U_2 getHeaderLiveData();

    /**
     * Typed message text, unlike the raw U_2 getters here.
     */
    @NotNull LiveData<CharSequence> getMessageText();

    /**
     * Observable boolean toggle.
     */
    @NotNull ObservableValue<Boolean> getToggleState();

    @NotNull Flow2 getPressFlow();

    @NotNull BindingLifecycle2 getSelectionState();

    @NotNull U_2 getLeadingLiveData();

    @NotNull U_2 getTrailingLiveData();

    @NotNull U_2 getTabLiveData();

    @NotNull Flow2 getSwipeFlow();

    @NotNull U_2 getImageLiveData();

    @NotNull U_2 getOverlayLiveData();

    @NotNull U_2 getPlaceholderLiveData();

    @NotNull U_2 getFocusLiveData();

    @NotNull U_2 getShadowLiveData();

    @NotNull Flow2 getDragFlow();

    @NotNull U_2 getTagLiveData();

    /**
     * Observable list of string items.
     */
    @NotNull LiveData<List<String>> getItemsLiveData();

    @NotNull U_2 getElevationLiveData();

    @NotNull U_2 getBorderLiveData();

    @NotNull U_2 getBannerLiveData();

    /**
     * Emits whether the screen's controls accept input.
     */
    @NotNull LiveData<Boolean> getEnabledLiveData();

    @NotNull BindingLifecycle2 getProgressState();

    /**
     * Navigation state, held as an N_2.
     */
    @NotNull N_2 getNavigationState();

    @NotNull U_2 getAvatarLiveData();

    /**
     * Route state, held as an N_2.
     */
    @NotNull N_2 getRouteState();

    @NotNull Flow2 getDropFlow();

    @NotNull Flow2 getHoverFlow();

    @NotNull Flow2 getBadgeFlow();

    @NotNull Flow2 getDismissFlow();

    @NotNull U_2 getRippleLiveData();

    @NotNull Flow2 getLongPressFlow();

    @NotNull U_2 getCaptionLiveData();

    @NotNull U_2 getCounterLiveData();
}
