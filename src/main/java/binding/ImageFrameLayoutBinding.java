/*
 * Inflates the service quality dialog layout and exposes its FrameLayout root under two names,
 * along with an image view found inside it. inflate always inflates the layout detached and then
 * adds the root to the parent itself when asked.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * View binding of the service quality dialog (layout service_quality_dialog_view): its close image and
 * the frame around the content, which the dialog listens to.
 */
public final class ImageFrameLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeButtonView;
    @NonNull
    public final FrameLayout emptyLayout;

    private ImageFrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButtonView) {
        this.rootView = rootView;
        this.closeButtonView = closeButtonView;
        // emptyLayout and rootView are the same FrameLayout, so listening on one is listening on
        // the other.
        this.emptyLayout = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves attachment to the caller's flag, which the next line applies
        // with addView.
        View root = inflater.inflate(R.layout.service_quality_dialog_view, parent, false);
        if (attachToParent) parent.addView(root);
        // The root is cast to FrameLayout, and the image view is looked up by id within it.
        return new ImageFrameLayoutBinding((FrameLayout) root, root.findViewById(R.id.rightTopInfoText));
    }
}
