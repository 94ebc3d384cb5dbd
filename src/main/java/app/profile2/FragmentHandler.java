/*
 * Callback contract that receives a profile fragment to act on.
 */
package app.profile2;

import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment;

public interface FragmentHandler {
    void handle(ProfileFragment fragment);
}
