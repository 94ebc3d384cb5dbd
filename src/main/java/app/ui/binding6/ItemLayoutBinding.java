/*
 * View binding rooted at a LinearLayout that keeps a reference to one AppCompatTextView for direct
 * access.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView textView;

    public ItemLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.textView = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout passed to the constructor, so callers can attach this item's
        // whole view hierarchy.
        return this.rootView;
    }
}
