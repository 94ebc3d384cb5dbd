/*
 * Holds final references to a ConstraintLayout root, an image view and a text view. There is no
 * bind or inflate method, so callers build it from views they already hold.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    @NonNull public final AppCompatImageView icon;
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatTextView title;

    /**
     * Arguments come in the order icon, title, root, unlike the fields, and getRoot returns the
     * root argument.
     */
    public ContentBinding(@NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
                          @NonNull ConstraintLayout root) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override @NonNull public View getRoot() {return root;}
}
