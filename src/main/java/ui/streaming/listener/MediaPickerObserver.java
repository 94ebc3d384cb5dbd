/*
 * Reacts to every emitted value, ignoring its content, by opening a new BSMediaPickerFragment. It
 * calls u with the DialogHost's child fragment manager and a null second argument.
 */
package ui.streaming.listener;

import androidx.lifecycle.Observer;

import co.dalleno.android.bsmediapicker.BSMediaPickerFragment;

import app.dialog.binding.DialogHost;
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment;

public final class MediaPickerObserver implements Observer {
    public final GripLiveStreamingFragment fragment;

    public MediaPickerObserver(GripLiveStreamingFragment gripLiveStreamingFragment) {
        this.fragment = gripLiveStreamingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        DialogHost dialogHost = this.fragment.getStreamSettingsModel();
        // Dereferences the host, so a missing DialogHost throws NullPointerException here.
        dialogHost.getClass();
        BSMediaPickerFragment.Companion.newInstance().u(dialogHost.childFragmentManager, null);
    }
}
