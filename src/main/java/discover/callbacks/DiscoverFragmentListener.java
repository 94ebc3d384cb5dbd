/*
 * Single-method callback that receives the DiscoverFragment when onDiscoverEvent is called.
 */
package discover.callbacks;

import show.grip.presentation.main.discover.experiment.DiscoverFragment;

public interface DiscoverFragmentListener {
    public void onDiscoverEvent(DiscoverFragment fragment);
}
