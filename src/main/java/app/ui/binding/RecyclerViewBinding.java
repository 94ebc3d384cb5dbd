/*
 * Abstract data-binding base holding one RecyclerView and a ContentListModel view model field for
 * a subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentListModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public static final int NONE;
    public ContentListModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerViewBinding(Object dataBindingComponent, View root, RecyclerView recyclerView) {

        // 1 reserves a single local observable slot for the subclass.
        super(dataBindingComponent, root, 1);

        this.recyclerView = recyclerView;
    }
}
