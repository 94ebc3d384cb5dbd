package app.ui.contract;

import androidx.lifecycle.LiveData;
import app.lifecycle3.ActionDispatcher;
import launcher.Launcher;
import androidx.lifecycle.MutableLiveData;

/**
 * Account fields; the plan goes through a launcher and billing through an action dispatcher.
 */
public interface AccountState {
    LiveData getAccountId();
    LiveData getAccountToken();
    LiveData getAccountName();
    LiveData getAccountEmail();
    MutableLiveData isAccountLoading();
    Launcher getAccountPlan();
    ActionDispatcher getAccountBilling();
}
