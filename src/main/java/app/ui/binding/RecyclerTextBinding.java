/*
 * Abstract binding that holds an AnimationRecyclerView, a TextDrawableTextView and a
 * DrawableTitleStateB view model for a concrete subclass to bind; it has no setter or inflate of
 * its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.DrawableTitleStateB;

import show.grip.presentation.shared.widget.TextDrawableTextView;
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final AnimationRecyclerView recyclerView;

    @NonNull
    public final TextDrawableTextView textView;

    public DrawableTitleStateB viewModel;

    public RecyclerTextBinding(Object _bindingComponent, View _root, AnimationRecyclerView recyclerView, TextDrawableTextView textView) {
        // Reserves two observable-field slots for the subclass.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
