package app.ui.contract;

import androidx.lifecycle.U_2;
import app.ui.click3.ActionDispatcher;
import launcher.Launcher;
import binding.BindingLifecycle2;

/**
 * Account fields; the plan goes through a launcher and billing through an action dispatcher.
 */
public interface AccountState {
    U_2 getAccountId();
    U_2 getAccountToken();
    U_2 getAccountName();
    U_2 getAccountEmail();
    BindingLifecycle2 isAccountLoading();
    Launcher getAccountPlan();
    ActionDispatcher getAccountBilling();
}
