/*
 * Abstract binding base for a dialog layout with a title TextView and an AppCompatButton, exposing
 * an ItemViewModel2 that concrete subclasses set. The static inflate inflates
 * R.layout.ox_start_dialog_view without attaching it, adds the view to root on request, and wraps
 * it in a ButtonBarBinding4 with a null binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ItemViewModel2;
import show.grip.R;

public abstract class FormBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppCompatButton actionButton;
    public ItemViewModel2 mViewModel;
    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FormBinding3(Object obj, View view, TextView textView, AppCompatButton appCompatButton) {
        super(obj, view, 0);
        this.titleView = textView;
        this.actionButton = appCompatButton;
    }

    public abstract void setViewModel(ItemViewModel2 viewModel);

    public ItemViewModel2 getViewModel() {
        return mViewModel;
    }

    /** The O/X start dialog (`ox_start_dialog_view`, DataBinderMapperImpl case 246). */
    public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false and adding the view afterwards means the returned binding is built
        // on the layout's own root view. When attachToRoot is true, root must be non-null because
        // addView is called on it.
        View view = inflater.inflate(R.layout.ox_start_dialog_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ButtonBarBinding4(null, view);
    }
}
