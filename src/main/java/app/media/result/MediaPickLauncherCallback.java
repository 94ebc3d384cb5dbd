/*
 * Receives the Uri returned by an activity-result launcher. When one is present, it starts a
 * coroutine in the view model's scope that updates the media with that Uri, passing the view
 * model's exceptionHandler along with it.
 */
package app.media.result;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.j0_2;

import coroutines.CoroutineLauncher;

import co.dalleno.media.ui.clip.viewmodel.UpdateMediaCoroutine;

import co.dalleno.media.ui.clip.view.fragment.MediaTransformFragment;
import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel;

public final class MediaPickLauncherCallback implements ActivityResultCallback {
    public final MediaTransformFragment fragment;

    public MediaPickLauncherCallback(MediaTransformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object p0) {
        Uri uri = (Uri) p0;
        MediaTransformViewModel viewModel = (MediaTransformViewModel) this.fragment.viewModel.getValue();
        // Dereferencing the view model here makes a null view model throw before the Uri is
        // examined.
        viewModel.getClass();
        // A null Uri launches nothing, so the media state stays as it was.
        if (uri != null) {
            CoroutineLauncher.launch(j0_2.a(viewModel), viewModel.exceptionHandler, null, new UpdateMediaCoroutine(viewModel, uri, null), 2);
        }
    }
}
