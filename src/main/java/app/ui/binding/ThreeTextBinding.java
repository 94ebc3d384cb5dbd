/*
 * Abstract holder for three TextViews that subclasses fill and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A binding class.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public ThreeTextBinding(Object bindingComponent, View root, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView) {
        // Zero local slots, because this base class observes no LiveData or observable fields
        // itself.
        super(bindingComponent, root, 0);
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdText = thirdTextView;
    }
}
