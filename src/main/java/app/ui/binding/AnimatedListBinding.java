/*
 * Abstract data binding for a layout with an animating list and a text view, exposing both views
 * and the LiveListState field that a generated subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.LiveListState;
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView;

public abstract class AnimatedListBinding extends ViewDataBinding {
    @NonNull
    public final AnimationRecyclerView list;

    @NonNull
    public final TextView text;

    public LiveListState viewModel;

    public AnimatedListBinding(Object componentBinding, View root, AnimationRecyclerView list, TextView text) {
        // The 2 is the number of observable local fields ViewDataBinding reserves trackers for.
        super(componentBinding, root, 2);
        this.list = list;
        this.text = text;
    }
}
