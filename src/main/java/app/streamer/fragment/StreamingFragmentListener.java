/*
 * Single-method callback that receives the streaming creation fragment.
 */
package app.streamer.fragment;

import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment;

public interface StreamingFragmentListener {
    void onStreamingFragmentAttached(GripShowCreateStreamingFragment fragment);
}
