package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import com.jakewharton.rxrelay3.Relay;
import androidx.lifecycle.MediatorLiveData;

/**
 * Observable state and event sources for a screen, where each accessor returns a non-null holder.
 */
public interface ScreenStateSource {

    /**
     * These MediatorLiveData streams carry Unit, so they signal only that something happened and
     * carry no data.
     */
    @NotNull MediatorLiveData<Unit> refreshEvents();

    @NotNull MediatorLiveData<Unit> closeEvents();

    @NotNull LiveData loadingVisible();

    @NotNull LiveData pageIndex();

    @NotNull LiveData headerState();

    @NotNull MutableLiveData progress();

    @NotNull LiveData errorMessage();

    @NotNull LiveData firstComposition();

    @NotNull Relay navigationRequests();

    @NotNull Object viewModelCallback();

    @NotNull Relay dialogRequests();

    @NotNull LiveData selectedTab();

    @NotNull Object reviewActionHandler();

    @NotNull MutableLiveData cardList();

    @NotNull LiveData bottomSheetState();

    @NotNull Relay toastMessages();

    /** Whether the live page's interaction-layer stub shows (read by PlayerScreenBinding). */
    @NotNull LiveData<Boolean> stubVisible();

    /** The live's title the page shows over the player (titleView of the live page's binding). */
    @NotNull LiveData<CharSequence> titleText();

    /** Whether the all-chat view shows (its container in the live page's binding). */
    @NotNull LiveData<Boolean> allChatVisible();
}
