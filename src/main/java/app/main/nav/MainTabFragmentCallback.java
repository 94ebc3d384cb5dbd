/*
 * Callback that hands a MainTabNavDestFragment to an implementer through bindFragment.
 */
package app.main.nav;

import show.grip.presentation.main.MainTabNavDestFragment;

public interface MainTabFragmentCallback {
    void bindFragment(MainTabNavDestFragment fragment);
}
