/*
 * Callback that receives a user page fragment when navigation is triggered.
 */
package app.userpage;

import show.grip.presentation.userpage.UserPageNavDestFragment;

public interface UserPageNavCallback {
  void onNavigate(UserPageNavDestFragment fragment);
}
