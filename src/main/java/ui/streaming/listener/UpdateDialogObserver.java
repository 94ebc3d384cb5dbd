/*
 * Reacts to every emitted value, whatever it is, by creating a new update-streaming dialog
 * fragment. It shows the dialog once through the child fragment manager of the fragment's
 * DialogHost.
 */
package ui.streaming.listener;

import androidx.lifecycle.Observer;

import app.dialog.binding.DialogHost;
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment;
import live.grip.presentation.streamer.update.view.fragment.GripLiveUpdateStreamingDialogFragment;

public final class UpdateDialogObserver implements Observer {
    public final GripLiveStreamingFragment fragment;

    public UpdateDialogObserver(GripLiveStreamingFragment gripLiveStreamingFragment) {
        this.fragment = gripLiveStreamingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        DialogHost dialogHost = this.fragment.getStreamSettingsModel();
        // Dereferences the host, so a missing DialogHost fails here with NullPointerException.
        dialogHost.getClass();
        GripLiveUpdateStreamingDialogFragment gripLiveUpdateStreamingDialogFragment = new GripLiveUpdateStreamingDialogFragment();
        // Unlike the bad-network dialog, this one is shown through the child fragment manager, not
        // the hide-on-pause one.
        gripLiveUpdateStreamingDialogFragment.showOnce(dialogHost.childFragmentManager);
    }
}
