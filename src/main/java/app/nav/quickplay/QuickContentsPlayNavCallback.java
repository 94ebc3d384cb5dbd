/*
 * Callback that is given a destination fragment and opens the quick contents play screen with it.
 */
package app.nav.quickplay;

import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment;

public interface QuickContentsPlayNavCallback {
    void openQuickContentsPlay(QuickContentsPlayNavDestFragment quickContentsPlayNavDestFragment);
}
