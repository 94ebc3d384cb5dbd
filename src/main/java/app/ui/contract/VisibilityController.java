/*
 * Show and hide commands, plus queries for whether it is showing and enabled.
 */
package app.ui.contract;

public interface VisibilityController {

    void onShow();

    void onHide();

    boolean isShowing();

    boolean isEnabled();
}
