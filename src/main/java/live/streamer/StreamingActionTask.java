/*
 * Runs one deferred state reset on a target object, with mode choosing both the target's type and
 * which reset happens.
 */
package live.streamer;

import callback.ActionCallback;

import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel;

import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel;
import show.grip.presentation.productexhibition.ProductExhibitionViewModel;

import createstreaming.CreateStreamingUiState;

public final class StreamingActionTask implements ActionCallback {
    // mode selects which kind of object target is and what gets reset
    public final int mode;
    /**
     * Cast in run according to mode, so a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public StreamingActionTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GripLiveCreateStreamingViewModel gripLiveCreateStreamingViewModel = (GripLiveCreateStreamingViewModel) this.target;
                // In Kotlin's copy$default, each set mask bit keeps that property's current value.
                // 2047 sets bits zero to ten, so only the twelfth argument, true, is applied.
                gripLiveCreateStreamingViewModel.setUiState(CreateStreamingUiState.copy$default((CreateStreamingUiState) gripLiveCreateStreamingViewModel.getUiState(), null, false, null, null, null, null, null, false, null, false, null, true, 2047));
                return;
            case 1:
                ((ProductExhibitionViewModel.ProductListState) this.target).loadingEvent.post(false);
                return;
            // Any mode other than 0 or 1 lands here.
            default:
                ((ProductTagNavViewModel.ProductTagNavStore) this.target).pendingActions.post(false);
                return;
        }
    }
}
