/*
 * Pushes the scale progress of a MinifyLayout into the minify progress of the preview view model
 * held by a MinifyLayoutBinding.
 */
package app.listeners;

import app.ui.binding.MinifyLayoutBinding;

import app.ui.contract.PreviewContract;

import app.lifecycle3.ActionDispatcher;

import show.grip.presentation.shared.widget.miniplayer.MinifyLayout;

public final class MinifyForwarder implements MinifyLayout.ScaleChangeListener {
    public final MinifyCallback callback;

    public interface MinifyCallback {
    }

    public MinifyForwarder(MinifyCallback minifyCallback) {
        this.callback = minifyCallback;
    }

    @Override
    public final void onScaleChanged(MinifyLayout minifyLayout, float progress) {
        // The callback must be a MinifyLayoutBinding. A null viewModel drops the progress value;
        // otherwise every reported change is dispatched as it arrives.
        PreviewContract previewContract = ((MinifyLayoutBinding) this.callback).viewModel;
        if (previewContract != null) {
            ActionDispatcher.dispatch(previewContract.getMinifyProgress(), progress);
        }
    }
}
