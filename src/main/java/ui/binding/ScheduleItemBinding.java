/*
 * Holds direct references to the views of a schedule item layout: seven image views, four title
 * text views, two subtitle text views and three inner constraint-layout containers. It also holds
 * the root ConstraintLayout that getRoot returns. Every reference arrives once through the
 * constructor and stays in a final field, so nothing is looked up after construction.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScheduleItemBinding implements ViewBinding {
    /**
     * The view handed out by getRoot. The inner containers are named from containerSecondary
     * onward, and there is no containerPrimary field.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final AppCompatTextView titlePrimary;
    @NonNull
    public final ConstraintLayout containerSecondary;
    @NonNull
    public final AppCompatImageView iconThird;
    @NonNull
    public final AppCompatTextView titleSecondary;
    /**
     * Named without a suffix, unlike its sibling subtitleSecondary.
     */
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final ConstraintLayout containerThird;
    @NonNull
    public final AppCompatImageView iconFourth;
    @NonNull
    public final AppCompatImageView iconFifth;
    @NonNull
    public final AppCompatTextView titleThird;
    @NonNull
    public final AppCompatImageView iconSixth;
    @NonNull
    public final ConstraintLayout containerFourth;
    @NonNull
    public final AppCompatImageView iconSeventh;
    @NonNull
    public final AppCompatTextView titleFourth;
    @NonNull
    public final AppCompatTextView subtitleSecondary;

    /**
     * All seventeen arguments are assigned by position, and many share a type, such as the seven
     * image views and the six text views. A swapped pair still compiles but wires the wrong view,
     * so the caller's order must match this list exactly.
     */
    public ScheduleItemBinding(@NonNull ConstraintLayout root,
                                @NonNull AppCompatImageView iconPrimary,
                                @NonNull AppCompatImageView iconSecondary,
                                @NonNull AppCompatTextView titlePrimary,
                                @NonNull ConstraintLayout containerSecondary,
                                @NonNull AppCompatImageView iconThird,
                                @NonNull AppCompatTextView titleSecondary,
                                @NonNull AppCompatTextView subtitle,
                                @NonNull ConstraintLayout containerThird,
                                @NonNull AppCompatImageView iconFourth,
                                @NonNull AppCompatImageView iconFifth,
                                @NonNull AppCompatTextView titleThird,
                                @NonNull AppCompatImageView iconSixth,
                                @NonNull ConstraintLayout containerFourth,
                                @NonNull AppCompatImageView iconSeventh,
                                @NonNull AppCompatTextView titleFourth,
                                @NonNull AppCompatTextView subtitleSecondary) {
        this.root = root;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.titlePrimary = titlePrimary;
        this.containerSecondary = containerSecondary;
        this.iconThird = iconThird;
        this.titleSecondary = titleSecondary;
        this.subtitle = subtitle;
        this.containerThird = containerThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.titleThird = titleThird;
        this.iconSixth = iconSixth;
        this.containerFourth = containerFourth;
        this.iconSeventh = iconSeventh;
        this.titleFourth = titleFourth;
        this.subtitleSecondary = subtitleSecondary;
    }

    /**
     * Returns the root ConstraintLayout typed as a plain View, as ViewBinding declares.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
