package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentSheetModel;

/**
 * Data binding base pairing a RecyclerView with a LinearLayout for the empty state.
 */
public abstract class ListContainerBinding extends ViewDataBinding {

    /**
     * List view of the screen.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Container for the empty state.
     */
    @NonNull
    public final LinearLayout emptyContainer;
    /**
     * The ViewModel providing data for this screen.
     */
    public ContentSheetModel viewModel;

    /**
     * Constructor that sets up the binding with UI components passed as arguments.
     */
    public ListContainerBinding(Object components, View root, RecyclerView listContainer, LinearLayout emptyContainer) {
        // The 1 sits in the argument position where BaseItemBinding3 passes sNoIncludeId.
        super(components, root, 1);
        this.recyclerView = listContainer;
        this.emptyContainer = emptyContainer;
    }

    /**
     * Set the ViewModel into this DataBinding.
     */
    public abstract void setViewModel(ContentSheetModel viewModel);
}
