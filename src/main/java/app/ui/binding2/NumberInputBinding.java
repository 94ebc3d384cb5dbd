/*
 * Binds the views of the story comment dialog layout into eleven fields under a ConstraintLayout
 * root. The only factory is inflate, which inflates the layout detached, optionally adds it to
 * parent, and hands eleven findViewById results straight to the constructor; there is no separate
 * bind method, so bindings come from inflate or from calling the constructor directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.KeyPreImeEditText;

import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class NumberInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final NumberTextView amount;

    @NonNull
    public final KeyPreImeEditText input;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Assigns the eleven arguments unchecked; several share a type (icon, clearButton and
     * checkIcon are AppCompatImageView; root, container and panel are ConstraintLayout), so
     * argument order alone keeps them apart.
     */
    public NumberInputBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatImageView icon,
        @NonNull final NumberTextView amount,
        @NonNull final KeyPreImeEditText input,
        @NonNull final ConstraintLayout container,
        @NonNull final ContentLoadingProgressBar progress,
        @NonNull final ConstraintLayout panel,
        @NonNull final AppCompatImageView clearButton,
        @NonNull final AppCompatImageView checkIcon,
        @NonNull final RecyclerView list,
        @NonNull final AppCompatTextView emptyText
    ) {
        this.root = root;
        this.icon = icon;
        this.amount = amount;
        this.input = input;
        this.container = container;
        this.progress = progress;
        this.panel = panel;
        this.clearButton = clearButton;
        this.checkIcon = checkIcon;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the story comment dialog's layout (story_comment_dialog_view) and binds its views in
     * field order.
     */
    @NonNull
    public static NumberInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only lends layout parameters; the manual addView
        // below then attaches it when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.story_comment_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Results are not null-checked, so every id must exist in the layout for the @NonNull
        // fields to hold; each position fixes the field, e.g. story_comment_close fills icon,
        // story_comment_send fills emptyText and story_comment_message_layout fills panel, and a
        // view of another type throws ClassCastException at the inferred cast.
        return new NumberInputBinding(
            (ConstraintLayout) view,
            view.findViewById(R.id.story_comment_close),
            view.findViewById(R.id.story_comment_count),
            view.findViewById(R.id.story_comment_input),
            view.findViewById(R.id.story_comment_list_layout),
            view.findViewById(R.id.story_comment_progress),
            view.findViewById(R.id.story_comment_message_layout),
            view.findViewById(R.id.story_comment_final),
            view.findViewById(R.id.story_comment_initial),
            view.findViewById(R.id.story_comment_list),
            view.findViewById(R.id.story_comment_send));
    }
}
