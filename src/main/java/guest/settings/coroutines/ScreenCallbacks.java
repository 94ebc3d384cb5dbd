/*
 * Actions a screen reports back: dismiss, login request and refresh.
 */
package guest.settings.coroutines;

public interface ScreenCallbacks {
    void onDismiss();

    void onLoginAction();

    void onRefresh();
}
