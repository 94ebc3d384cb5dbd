/*
 * Holds direct references to the views of an action bar layout: two image buttons, a title text
 * and a content FrameLayout inside a root FrameLayout that getRoot hands back. It binds no data;
 * callers read the public fields and wire the views themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ActionBarBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the views as given; the first parameter becomes the root field that getRoot returns.
     */
    public ActionBarBinding2(@NonNull FrameLayout rootLayout, @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView titleText, @NonNull FrameLayout container) {
        this.root = rootLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
