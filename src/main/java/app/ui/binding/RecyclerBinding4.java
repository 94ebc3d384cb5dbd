package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.BannerListSetup.BannerListHost;

/**
 * Data binding base holding only a RecyclerView and its BannerListHost.
 */
public abstract class RecyclerBinding4 extends ViewDataBinding {
    /**
     * Scrollable list container that displays a series of items.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The bound callbacks object.
     */
    public BannerListHost callbacks;

    /**
     * Constructor that stores the list view.
     */
    public RecyclerBinding4(Object components, View root, RecyclerView listContainer) {
        // The 3 sits in the argument position where BaseItemBinding3 passes sNoIncludeId.
        super(components, root, 3);
        recyclerView = listContainer;
    }

    /**
     * Set the ViewModel into this DataBinding.
     */
    public abstract void setViewModel(BannerListHost callbacks);

}
