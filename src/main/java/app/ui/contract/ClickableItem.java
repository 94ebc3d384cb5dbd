/*
 * Item contract: whether it can be clicked, its click label, and the click handler.
 */
package app.ui.contract;

public interface ClickableItem {
    boolean isClickable();

    String getClickLabel();

    void onClick();
}
