/*
 * Reacts to every emitted value, whatever it is, by creating a new bad-network dialog fragment. It
 * shows the dialog once through the hide-on-pause fragment manager of the fragment's stream
 * settings DialogHost.
 */
package ui.streaming.listener;

import androidx.lifecycle.Observer;

import app.dialog.binding.DialogHost;
import live.grip.presentation.streamer.network.view.GripLiveBadNetworkDialogFragment;
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment;

public final class BadNetworkObserver implements Observer {
    public final GripLiveStreamingFragment fragment;

    public BadNetworkObserver(GripLiveStreamingFragment gripLiveStreamingFragment) {
        this.fragment = gripLiveStreamingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        DialogHost dialogHost = this.fragment.getStreamSettingsModel();
        // Dereferences the host, so a missing DialogHost fails here with NullPointerException
        // before any dialog is built.
        dialogHost.getClass();
        GripLiveBadNetworkDialogFragment gripLiveBadNetworkDialogFragment = new GripLiveBadNetworkDialogFragment();
        gripLiveBadNetworkDialogFragment.showOnce(dialogHost.hideOnPauseFragmentManager);
    }
}
