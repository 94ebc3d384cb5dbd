package app.model4;

/**
 * The text values may be null; the three callbacks carry no arguments.
 */
public interface ClickableState {

    CharSequence getMessage();

    String getName();

    boolean isFocused();

    boolean isEnabledFlag();

    boolean isVisibleState();

    void onDismiss();

    void onClick();

    void onRetry();
}
