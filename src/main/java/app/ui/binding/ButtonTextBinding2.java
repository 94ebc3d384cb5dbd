/*
 * Abstract binding that holds an ImageButton and a TextView from one layout together with a public
 * SearchViewModel field. The zero passed to the base constructor is its count of observable local
 * fields, so none are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import viewmodel.SearchViewModel;

public abstract class ButtonTextBinding2 extends ViewDataBinding {

    // Assigned in the static initializer, so not a compile-time constant.
    public static final int CLASS_INIT_FLAG;

    static {
        CLASS_INIT_FLAG = 0;
    }

    public ButtonTextBinding2(Object obj, View view, ImageButton imageButton, TextView textView) {
        super(obj, view, 0);
        this.button = imageButton;
        this.label = textView;
    }

    @NonNull
    public final ImageButton button;
    @NonNull
    public final TextView label;

    public SearchViewModel viewModel;
}
