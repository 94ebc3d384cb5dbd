package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;
import state.StateSink;
import viewmodel.ViewModelOwner;
import binding.ObservableValue;
import format.LongFormatter;
import reactive.Flow2;

/**
 * Screen state for the chat view, exposed as observable holders the view binds to; most values
 * carry no element type here, so callers cast on read.
 */
public interface ChatScreenState2 {
    U_2 getHeaderTitle();
    Flow2 getHeaderSubtitle();
    U_2 getBannerText();
    Flow2 getBannerImage();
    Flow2 getCounterValue();
    Flow2 getCounterLabel();
    U_2 getDraftText();
    Flow2 getDraftSaved();
    U_2 getErrorMessage();
    U_2 getErrorVisible();
    N_2 getFilterState();
    Flow2 getFilterCount();
    U_2 getGroupName();
    U_2 getHintText();
    U_2 getHintVisible();
    U_2 getIconUrl();
    U_2 getIconTint();
    U_2 getJoinButtonLabel();
    Flow2 getJoinEnabled();
    /**
     * Asks the implementation to reload its state; how that reaches the observed values is left to
     * the implementor.
     */
    void refresh();

    Flow2 getKeyboardHint();

    /**
     * The caption is a CharSequence, so styled text survives the binding, not just a plain String.
     */
    LiveData<CharSequence> getCaption();

    Flow2 getLabelText();

    U_2 getLinkUrl();

    U_2 getMenuTitle();

    Flow2 getMenuVisible();

    U_2 getNoticeText();

    O_2 getNoticeState();

    U_2 getOverlayText();

    U_2 getOverlayVisible();

    j_2 getPrimaryAction();

    Flow2 getPrimaryEnabled();

    U_2 getQuoteText();

    Flow2 getQuoteAuthor();

    ObservableValue getRatingValue();

    U_2 getRegionName();

    U_2 getStatusText();

    U_2 getStatusColor();

    U_2 getTabTitle();

    LongFormatter getTextWatcherState();

    j_2 getUserAvatar();

    U_2 getUserName();

    O_2 getVersionState();

    U_2 getVersionLabel();

    U_2 getWarningText();

    Flow2 getWindowTitle();

    U_2 getXAxisLabel();

    Flow2 getXAxisValue();

    U_2 getYearLabel();

    U_2 getYearValue();

    U_2 getZoneName();

    U_2 getAlertText();

    U_2 getAnchorView();

    U_2 getBodyText();

    j_2 getBadgeCount();

    /**
     * Both getCanSubmit and isSubmitEnabled exist; the view may bind either, so implementations
     * should keep them in step.
     */
    LiveData<Boolean> getCanSubmit();

    U_2 getCartSummary();

    U_2 getDescription();

    Flow2 getDisplayName();

    U_2 getEmailAddress();

    ObservableValue getEtaValue();

    U_2 getFooterText();

    Flow2 getGridState();

    U_2 getHeadline();

    Flow2 getHelpUrl();

    U_2 getInfoText();

    U_2 getIndexValue();

    U_2 getJobState();

    U_2 getJoinLabel();

    Flow2 getKeyword();

    LiveData<Boolean> isSubmitEnabled();

    U_2 getLocaleName();

    U_2 getLayoutState();

    U_2 getLoadingLabel();

    Flow2 getMessageText();

    U_2 getMenuState();

    U_2 getModeLabel();

    Flow2 getNameText();

    U_2 getNavState();

    Flow2 getNextLabel();

    Flow2 getOptionValue();

    Flow2 getPageTitle();

    LiveData<Boolean> isBusy();

    U_2 getRowState();

    Flow2 getSectionTitle();

    ViewModelOwner getTimerValue();

    Flow2 getUrlText();

    U_2 getViewState();

    Flow2 getWidthValue();

    U_2 getTotalCount();

    Flow2 getXValue();

    ObservableValue getYieldValue();

    Flow2 getYLabel();

    U_2 getZoomLevel();

    StateSink getZipCode();
}
