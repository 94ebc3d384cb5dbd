/*
 * Abstract holder for a count-down list item. It keeps final references to a count-down widget, a
 * nested RecyclerView, an image and a title, plus a mutable ListScreenState model that subclasses
 * bind into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ListScreenState;
import show.grip.presentation.shared.widget.CountDownView;

/**
 * A binding class.
 */
public abstract class CountDownItemBinding2 extends ViewDataBinding {

    public ListScreenState viewModel;

    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    public CountDownItemBinding2(Object bindingComponent, View root, CountDownView countDownView,
                                    RecyclerView recyclerView, ImageView imageView, TextView titleView) {
        // The third argument makes ViewDataBinding reserve four local slots for observed fields
        // that a subclass registers.
        super(bindingComponent, root, 4);
        this.countDownView = countDownView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
