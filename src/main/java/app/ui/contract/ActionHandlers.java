/*
 * Click callbacks for a screen: the title bar's left button, numbered list items, a push
 * notification and the profile.
 */
package app.ui.contract;

public interface ActionHandlers {
   void onTitleBarLeftClick();

   void onFirstItemClick();

   void onPushNotificationClick();

   void onThirdItemClick();

   void onFourthItemClick();

   void onFifthItemClick();

   void onSixthItemClick();

   void onSeventhItemClick();

   void onEighthItemClick();

   void onProfileClick();
}
