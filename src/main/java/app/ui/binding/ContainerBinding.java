/*
 * Abstract binding base that holds a layout's title TextView, a nested PagerIndicatorBinding and a
 * TitledItem view model field. Passing 1 to the ViewDataBinding constructor reserves one
 * observable slot for subclass expressions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.TitledItem;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final PagerIndicatorBinding listView;
    public TitledItem mViewModel;
    @NonNull
    public final TextView titleView;

    public ContainerBinding(Object obj, View view, PagerIndicatorBinding listView, TextView textView) {
        super(obj, view, 1);
        this.listView = listView;
        this.titleView = textView;
    }
}
