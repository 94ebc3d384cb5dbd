/*
 * Declares the view callbacks for the loading indicator, toast text, a required login, profile
 * updates, dialog dismissal and back navigation.
 */
package profile.coroutine;

import org.jetbrains.annotations.NotNull;

public interface ContentProfileView {
    void showLoading();
    void hideLoading();
    void showToast(@NotNull String message);
    void onLoginRequired();
    void onProfileUpdated();
    void dismissDialog();
    void onBackPressed();
}
