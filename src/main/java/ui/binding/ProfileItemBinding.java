/*
 * Holds direct references to the views of a profile item layout: four constraint-layout
 * containers, seven title text views, two subtitle text views and one image view. It also holds
 * the root ConstraintLayout that getRoot returns. Every reference is supplied once through the
 * constructor and kept in a final field, so the binding itself never looks views up.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileItemBinding implements ViewBinding {
    /**
     * The view handed out by getRoot, kept apart from the four container fields.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView titleFirst;
    @NonNull
    public final AppCompatTextView subtitleFirst;
    @NonNull
    public final ConstraintLayout containerFirst;
    @NonNull
    public final ConstraintLayout containerSecond;
    @NonNull
    public final AppCompatTextView titleSecond;
    @NonNull
    public final AppCompatTextView titleThird;
    @NonNull
    public final AppCompatTextView titleFourth;
    @NonNull
    public final AppCompatTextView subtitleSecond;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final ConstraintLayout containerThird;
    @NonNull
    public final ConstraintLayout containerFourth;
    @NonNull
    public final AppCompatTextView titleFifth;
    @NonNull
    public final AppCompatTextView titleSixth;
    @NonNull
    public final AppCompatTextView titleSeventh;

    /**
     * Arguments are assigned by position, and many share a type, such as the nine text views and
     * the five constraint layouts. Swapping two of them still compiles but binds the wrong view,
     * so the call site's order has to match this parameter list exactly.
     */
    public ProfileItemBinding(@NonNull ConstraintLayout root,
                              @NonNull AppCompatTextView titleFirst,
                              @NonNull AppCompatTextView subtitleFirst,
                              @NonNull ConstraintLayout containerFirst,
                              @NonNull ConstraintLayout containerSecond,
                              @NonNull AppCompatTextView titleSecond,
                              @NonNull AppCompatTextView titleThird,
                              @NonNull AppCompatTextView titleFourth,
                              @NonNull AppCompatTextView subtitleSecond,
                              @NonNull AppCompatImageView iconFirst,
                              @NonNull ConstraintLayout containerThird,
                              @NonNull ConstraintLayout containerFourth,
                              @NonNull AppCompatTextView titleFifth,
                              @NonNull AppCompatTextView titleSixth,
                              @NonNull AppCompatTextView titleSeventh) {
        this.root = root;
        this.titleFirst = titleFirst;
        this.subtitleFirst = subtitleFirst;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
        this.subtitleSecond = subtitleSecond;
        this.iconFirst = iconFirst;
        this.containerThird = containerThird;
        this.containerFourth = containerFourth;
        this.titleFifth = titleFifth;
        this.titleSixth = titleSixth;
        this.titleSeventh = titleSeventh;
    }

    /**
     * Returns the root ConstraintLayout typed as a plain View, as the ViewBinding interface
     * declares.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
