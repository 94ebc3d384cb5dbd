/*
 * Gives an enabled flag and a hint string, which has no non-null marker, along with a click
 * handler.
 */
package app.model4;

public interface ClickableTextState {

    boolean isEnabled();

    void onClick();

    String getHint();
}
