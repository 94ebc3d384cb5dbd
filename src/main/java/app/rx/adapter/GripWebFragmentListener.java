/*
 * Callback that is given a GripWebFragment to attach.
 */
package app.rx.adapter;

import show.grip.presentation.web.fullscreen.GripWebFragment;

public interface GripWebFragmentListener {
    void attachWebFragment(GripWebFragment fragment);
}
