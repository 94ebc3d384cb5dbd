/*
 * Writes a returned media Uri into the thumbnail selection held in the view model's uiState. Only
 * a Selected state is updated; any other state leaves the flow untouched. The write repeats
 * compareAndSet until the swap against the freshly read value succeeds.
 */
package app.media.result;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import flows.MutableStateFlow;

import app.ui.effect2.ThumbnailSelection;

import co.dalleno.media.ui.clip.view.fragment.MediaTransformFragment;
import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel;

public final class MediaUriStateCallback implements ActivityResultCallback {
    public final MediaTransformFragment fragment;

    public MediaUriStateCallback(MediaTransformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object p0) {
        Uri uri = (Uri) p0;
        MediaTransformViewModel viewModel = (MediaTransformViewModel) this.fragment.viewModel.getValue();
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        Object value = mutableStateFlow.getValue();
        // Captured once before the loop; every retry builds its copy from this snapshot.
        ThumbnailSelection.Selected selected = value instanceof ThumbnailSelection.Selected ? (ThumbnailSelection.Selected) value : null;
        if (selected != null) {
            Object value2;
            String uriString;
            do {
                value2 = mutableStateFlow.getValue();
                // A null Uri is stored as an empty string, so this path never writes a null uri
                // into the selection.
                uriString = uri != null ? uri.toString() : null;
                if (uriString == null) {
                    uriString = "";
                }
            } while (!mutableStateFlow.compareAndSet(value2, ThumbnailSelection.Selected.copy$default(selected, uriString, false, 11)));
        }
    }
}
