/*
 * Declares one callback that receives the discover home contents play fragment to open.
 */
package discover.nav;

import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment;

public interface DiscoverPlayNavigator {
    void openDiscoverHomeContentsPlay(
            DiscoverHomeContentsPlayNavDestFragment discoverHomeContentsPlayNavDestFragment);
}
