package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.SimpleListBinder;

/**
 * Abstract holder for a list section layout; a subclass supplies the rebinding logic for
 * viewModel.
 */
public abstract class ListSectionBinding extends ViewDataBinding {
    
    public static final int defaultIndex = 0;
    
    // Модель, привязанная к разметке
    public SimpleListBinder.SimpleListViewModel viewModel;
    
    // Views из разметки
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * Views arrive in this fixed order (list, title, root); a subclass must pass them positionally
     * to match.
     */
    public ListSectionBinding(Object bindingComponent, View root,
                              RecyclerView recyclerView,
                              AppCompatTextView titleText,
                              ConstraintLayout rootView) {
        // One observable slot is reserved for this layout; a subclass must not register more than
        // this count.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.rootView = rootView;
    }
}
