package app.notification.marketing;

/**
 * Click handler of the marketing-push dialog's accept button, bound by its layout.
 */
public interface Refreshable {
    void onAcceptButtonClicked();
}
