/*
 * When the view stub inflates, looks up the data binding of the inflated view. If one is found, it
 * ties the binding to the fragment's view lifecycle and sets its item to the streaming view
 * model's current chat message info.
 */
package ui.streaming.listener;

import android.view.View;
import android.view.ViewStub;

import app.ui.binding.StreamerViewBinding;
import chat.ChatMessageInfo;
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment;

public final class StreamingBindingListener implements ViewStub.OnInflateListener {
    public final GripLiveStreamingFragment fragment;

    public StreamingBindingListener(GripLiveStreamingFragment gripLiveStreamingFragment) {
        this.fragment = gripLiveStreamingFragment;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        StreamerViewBinding streamerBinding = (StreamerViewBinding) androidx.databinding.d_2.a(inflated);
        // With no binding found, the listener does nothing.
        if (streamerBinding == null) {
            return;
        }
        GripLiveStreamingFragment gripLiveStreamingFragment = this.fragment;
        // Using the view lifecycle owner limits binding updates to the lifetime of the fragment's
        // view rather than the fragment itself.
        streamerBinding.setLifecycleOwner(gripLiveStreamingFragment.getViewLifecycleOwner());
        // Only the value present at inflation time is set here; later changes are not pushed by
        // this listener.
        streamerBinding.setItem((ChatMessageInfo) gripLiveStreamingFragment.getStreamingViewModel().chatMessageInfo.getValue());
    }
}
