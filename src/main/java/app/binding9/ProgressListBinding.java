package app.binding9;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list layout with a progress bar and an image; the root is a FrameLayout.
 */
public final class ProgressListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Each view is stored exactly as passed; getRoot returns the FrameLayout given first.
     */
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

}
