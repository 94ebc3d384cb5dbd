/*
 * Declares one method, inject, which takes a LiveUserProfileFragment.
 */
package app.liveuser;

import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment;

public interface LiveUserProfileInjector {
   void inject(LiveUserProfileFragment fragment);
}
