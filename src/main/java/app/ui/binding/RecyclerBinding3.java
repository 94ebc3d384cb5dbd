/*
 * Abstract binding base holding an AnimationRecyclerView, a TextDrawableTextView and a
 * DrawableTitleState view model field. The 2 passed to ViewDataBinding reserves two observable
 * slots, so subclass expressions can watch up to two observable values.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.DrawableTitleState;
import show.grip.presentation.shared.widget.TextDrawableTextView;
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final TextDrawableTextView counterView;
    public DrawableTitleState mViewModel;
    @NonNull
    public final AnimationRecyclerView recyclerView;

    public RecyclerBinding3(Object obj, View view, AnimationRecyclerView animationRecyclerView, TextDrawableTextView textDrawableTextView) {
        super(obj, view, 2);
        this.recyclerView = animationRecyclerView;
        this.counterView = textDrawableTextView;
    }
}
