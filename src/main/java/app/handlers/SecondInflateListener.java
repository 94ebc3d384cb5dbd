/*
 * When the stub inflates, this gets the view's binding, sets the fragment's view lifecycle owner
 * and the current streamer state as its item. It then stores the binding, or null, in the
 * fragment's brabeLiaNavigator.
 */
package app.handlers;

import app.ui.binding.StreamerViewBinding;

import android.view.View;
import android.view.ViewStub;

import show.grip.presentation.galnoto.GalnoToNavDestFragment;
import streamer.StreamerState;

public final class SecondInflateListener implements ViewStub.OnInflateListener {
    public final GalnoToNavDestFragment fragment;

    public SecondInflateListener(GalnoToNavDestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        StreamerViewBinding binding;
        binding = (StreamerViewBinding) androidx.databinding.d_2.a(view);
        if (binding != null) {
            binding.setLifecycleOwner(this.fragment.getViewLifecycleOwner());
            // streamerState is read only once here, so the item is a snapshot from inflate time.
            binding.setItem((StreamerState) this.fragment.getGalnoToViewModel().streamerState.getValue());
        } else {
            binding = null;
        }
        this.fragment.brabeLiaNavigator = binding;
    }
}
