package app.dispatch5;

/**
 * Asks for navigation to the phone-number modification screen; no arguments and no result.
 */
public interface Refreshable {
    void navigateToModifyPhoneNumber();
}
