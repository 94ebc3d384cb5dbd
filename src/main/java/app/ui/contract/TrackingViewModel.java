package app.ui.contract;

/**
 * Model of the content player's tracking view (content_player_tracking_view: two
 * DoubleClickAnimationLayouts over the player). A single tap on the first layout shows, on the
 * second hides; a double tap on the first layout is the primary action, on the second the
 * secondary one, and the result tells the layout whether to play its ripple.
 */
public interface TrackingViewModel {
   void onShow();

   void onHide();

   boolean onPrimaryDoubleClick();

   boolean onSecondaryDoubleClick();
}
