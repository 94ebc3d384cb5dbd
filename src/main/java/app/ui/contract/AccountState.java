package app.ui.contract;

import androidx.lifecycle.LiveData;
import app.lifecycle3.ActionDispatcher;
import androidx.lifecycle.MutableLiveData;

/**
 * Account fields, billing through an action dispatcher; and the list screen's items, title,
 * visibility and loading states with its scroll and back actions.
 */
public interface AccountState {
    LiveData getAccountId();
    LiveData getAccountToken();
    LiveData getAccountName();
    LiveData getAccountEmail();
    MutableLiveData isAccountLoading();
    LiveData getAccountPlan();
    ActionDispatcher getAccountBilling();

    LiveData<Boolean> isListVisible();
    LiveData<Boolean> isLoading();
    LiveData<java.util.List> getItems();
    LiveData<CharSequence> getTitle();
    LiveData<Boolean> isEmptyVisible();
    Object getScrollAction();
    Object getBackAction();
}
