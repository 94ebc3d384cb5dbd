/*
 * Callback contract that receives a GripLiveStreamingFragment through onFragmentReady.
 */
package ui.streaming.listener;

import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment;

public interface StreamingFragmentCallback {
    void onFragmentReady(GripLiveStreamingFragment gripLiveStreamingFragment);
}
