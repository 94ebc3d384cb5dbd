/*
 * Runs one deferred reset on a target object. Mode 0 sets one property of the stream-creation UI
 * state to false, and any other mode posts false to a product search toast event.
 */
package live.streamer;

import callback.ActionCallback;

import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel;

import show.grip.presentation.search.result.product.SearchProductViewModel;

import createstreaming.CreateStreamingUiState;

public final class StreamingCreateTask implements ActionCallback {
    // mode selects which kind of object target is and what gets reset
    public final int mode;
    public final Object target;

    public StreamingCreateTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GripLiveCreateStreamingViewModel gripLiveCreateStreamingViewModel = (GripLiveCreateStreamingViewModel) this.target;
                // Mask 3967 has every bit from zero to eleven set except bit seven, so only the
                // eighth argument, false, replaces its current value.
                gripLiveCreateStreamingViewModel.setUiState(CreateStreamingUiState.copy$default((CreateStreamingUiState) gripLiveCreateStreamingViewModel.getUiState(), null, false, null, null, null, null, null, false, null, false, null, false, 3967));
                return;
            // Every mode other than 0 lands here.
            default:
                ((SearchProductViewModel.ProductState) this.target).toastEvents.post(false);
                return;
        }
    }
}
