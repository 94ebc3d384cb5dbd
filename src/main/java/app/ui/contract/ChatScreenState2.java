/*
 * Declares a chat screen's bindings as a flat set of getters, each returning one of four kinds:
 * read-only LiveData, MutableLiveData that callers may set, MediatorLiveData whose value can be
 * derived from other sources, or a Relay, which both accepts and emits values and never completes
 * or errors. A few getters return plain Object or a typed LiveData instead, and refresh is the one
 * command.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

public interface ChatScreenState2 {
    LiveData getHeaderTitle();
    Relay getHeaderSubtitle();
    LiveData getBannerText();
    Relay getBannerImage();
    Relay getCounterValue();
    Relay getCounterLabel();
    LiveData getDraftText();
    Relay getDraftSaved();
    LiveData getErrorMessage();
    LiveData getErrorVisible();
    /**
     * Returned as MediatorLiveData, so a caller can add or remove sources whose changes feed this
     * value; rating, ETA and yield work the same way.
     */
    MediatorLiveData getFilterState();
    Relay getFilterCount();
    LiveData getGroupName();
    LiveData getHintText();
    LiveData getHintVisible();
    LiveData getIconUrl();
    LiveData getIconTint();
    LiveData getJoinButtonLabel();
    Relay getJoinEnabled();
    /**
     * The only member with no return value; what it reloads depends on the implementation.
     */
    void refresh();

    Relay getKeyboardHint();

    /**
     * One of four typed members, with canSubmit, isSubmitEnabled and isBusy, that observers can
     * read without a cast.
     */
    LiveData<CharSequence> getCaption();

    Relay getLabelText();

    LiveData getLinkUrl();

    LiveData getMenuTitle();

    Relay getMenuVisible();

    LiveData getNoticeText();

    /**
     * Writable from outside through setValue or postValue, unlike the read-only LiveData getters;
     * version state is the same.
     */
    MutableLiveData getNoticeState();

    LiveData getOverlayText();

    LiveData getOverlayVisible();

    LiveData getPrimaryAction();

    Relay getPrimaryEnabled();

    LiveData getQuoteText();

    Relay getQuoteAuthor();

    MediatorLiveData getRatingValue();

    LiveData getRegionName();

    LiveData getStatusText();

    LiveData getStatusColor();

    LiveData getTabTitle();

    /**
     * Returned as plain Object, so callers must cast before use; timer value and zip code are the
     * same.
     */
    Object getTextWatcherState();

    LiveData getUserAvatar();

    LiveData getUserName();

    MutableLiveData getVersionState();

    LiveData getVersionLabel();

    LiveData getWarningText();

    Relay getWindowTitle();

    LiveData getXAxisLabel();

    Relay getXAxisValue();

    LiveData getYearLabel();

    LiveData getYearValue();

    LiveData getZoneName();

    LiveData getAlertText();

    LiveData getAnchorView();

    LiveData getBodyText();

    LiveData getBadgeCount();

    LiveData<Boolean> getCanSubmit();

    LiveData getCartSummary();

    LiveData getDescription();

    Relay getDisplayName();

    LiveData getEmailAddress();

    MediatorLiveData getEtaValue();

    LiveData getFooterText();

    Relay getGridState();

    LiveData getHeadline();

    Relay getHelpUrl();

    LiveData getInfoText();

    LiveData getIndexValue();

    LiveData getJobState();

    LiveData getJoinLabel();

    Relay getKeyword();

    LiveData<Boolean> isSubmitEnabled();

    LiveData getLocaleName();

    LiveData getLayoutState();

    LiveData getLoadingLabel();

    Relay getMessageText();

    LiveData getMenuState();

    LiveData getModeLabel();

    Relay getNameText();

    LiveData getNavState();

    Relay getNextLabel();

    Relay getOptionValue();

    Relay getPageTitle();

    LiveData<Boolean> isBusy();

    LiveData getRowState();

    Relay getSectionTitle();

    Object getTimerValue();

    Relay getUrlText();

    LiveData getViewState();

    Relay getWidthValue();

    LiveData getTotalCount();

    Relay getXValue();

    MediatorLiveData getYieldValue();

    Relay getYLabel();

    LiveData getZoomLevel();

    Object getZipCode();
}
