/*
 * Responds to a web view entering or leaving full screen: it switches the host activity between
 * landscape and portrait and hides or shows a group view from the fragment's binding.
 */
package app.openurl;

import android.app.Activity;
import android.view.View;

import app.ui.binding.WebPageBinding;

import show.grip.presentation.openurl.OpenUrlFragment;
import show.grip.presentation.shared.view.WebDestinationWebView;

public final class FullscreenToggleListener implements WebDestinationWebView.OnFullScreenViewListener {
    public final OpenUrlFragment fragment;

    public FullscreenToggleListener(OpenUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExitFullScreen() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // 1 is the platform's portrait orientation constant. The activity is null when the
            // fragment is not attached, and then the orientation step is skipped.
            activity.setRequestedOrientation(1);
        }
        WebPageBinding webPageBinding = this.fragment.binding;
        // A null binding or a null group skips the visibility change.
        View group = webPageBinding != null ? webPageBinding.group : null;
        if (group != null) {
            group.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnterFullScreen() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // 0 is the platform's landscape orientation constant.
            activity.setRequestedOrientation(0);
        }
        WebPageBinding webPageBinding = this.fragment.binding;
        View group = webPageBinding != null ? webPageBinding.group : null;
        if (group != null) {
            group.setVisibility(View.GONE);
        }
    }
}
