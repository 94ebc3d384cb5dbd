/*
 * Click callback that takes no arguments and returns nothing.
 */
package app.model4;

public interface ClickListener {

    void onClick();
}
