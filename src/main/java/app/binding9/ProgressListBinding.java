/*
 * Binds the dialog_progress_list layout: inflate builds it, finds its loading bar, image and
 * RecyclerView by id, and the constructor stores them with the FrameLayout root in final fields.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import show.grip.R;

public final class ProgressListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView itemList;

    public ProgressListBinding(@NonNull FrameLayout root, @NonNull ContentLoadingProgressBar loadingBar, @NonNull AppCompatImageView imageView, @NonNull RecyclerView itemList) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.imageView = imageView;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** The booster ranking dialog's layout (dialog_progress_list): its loading bar, close image and list. */
    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is always the new view; it is added to parent only when
        // requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each found view is cast to its parameter type, so progress_list_close must be an
        // AppCompatImageView and the root a FrameLayout, or a ClassCastException follows.
        return new ProgressListBinding((FrameLayout) root, root.findViewById(R.id.progress_list_loading),
                root.findViewById(R.id.progress_list_close), root.findViewById(R.id.progress_list_items));
    }
}
