/*
 * Handles the result of a share activity launched from the fragment. A result code of 0,
 * Activity.RESULT_CANCELED, pops the current back stack entry. Any other code leaves navigation
 * unchanged.
 */
package app.share.result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import navigation.NavControllerFinder;

import co.dalleno.share.ui.instargram.fragment.InstargramShareFragment;

public final class InstagramShareResultCallback implements ActivityResultCallback {
    public final InstargramShareFragment fragment;

    public InstagramShareResultCallback(InstargramShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object p0) {
        ActivityResult result = (ActivityResult) p0;
        if (result.getResultCode() == 0) {
            NavControllerFinder.findNavController(this.fragment).popBackStack();
        }
    }
}
