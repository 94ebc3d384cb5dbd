/*
 * Abstract binding for a circular frame with a text label, carrying a ListItemModel and a start
 * and end progress value. The parent observes no local fields, and each subclass must implement
 * the two progress setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.CircleFrameLayout;
import app.ui.contract.ListItemModel;

public abstract class CircleProgressBinding extends ViewDataBinding {
    @NonNull
    public final CircleFrameLayout circleLayout;
    @NonNull
    public final TextView labelView;

    public ListItemModel viewModel;
    public float startProgress;
    public float endProgress;
    public static final int noneIndex = 0;

    public CircleProgressBinding(Object component, View view, CircleFrameLayout circleFrameLayout, TextView textView) {
        super(component, view, 0);
        this.circleLayout = circleFrameLayout;
        this.labelView = textView;
    }

    public abstract void setStartProgress(float progress);

    public abstract void setEndProgress(float progress);
}
