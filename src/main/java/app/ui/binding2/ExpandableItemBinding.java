/*
 * Keeps ten views of one layout below a ConstraintLayout root; it has no inflate or bind method,
 * so the view for each field is chosen by whoever calls the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.widget.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

public final class ExpandableItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ExpandableTextView description;

    @NonNull
    public final DateTimeTextView date;

    @NonNull
    public final AppCompatTextView author;

    /**
     * Another ConstraintLayout besides root; the binding's root is never this one.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView count;

    /**
     * Assigns each argument unchecked; keep the order, since title, author, price and count are
     * all AppCompatTextView and avatar and badge both AppCompatImageView, so a swapped pair
     * compiles and silently binds the wrong views.
     */
    public ExpandableItemBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatTextView title,
        @NonNull final ExpandableTextView description,
        @NonNull final DateTimeTextView date,
        @NonNull final AppCompatTextView author,
        @NonNull final ConstraintLayout container,
        @NonNull final AppCompatImageView avatar,
        @NonNull final AppCompatImageView badge,
        @NonNull final AppCompatTextView price,
        @NonNull final AppCompatTextView count
    ) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.date = date;
        this.author = author;
        this.container = container;
        this.avatar = avatar;
        this.badge = badge;
        this.price = price;
        this.count = count;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the first constructor argument, never container.
        return root;
    }
}
