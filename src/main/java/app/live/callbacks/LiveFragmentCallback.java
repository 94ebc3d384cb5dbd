/*
 * Declares a single callback that hands a LiveFragment to its implementor.
 */
package app.live.callbacks;

import show.grip.presentation.contentplay.live.view.fragment.LiveFragment;

public interface LiveFragmentCallback {
    void onLiveFragmentAction(LiveFragment liveFragment);
}
