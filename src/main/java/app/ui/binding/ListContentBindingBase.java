/*
 * Abstract data-binding base for a layout with two RecyclerViews and an empty-state TextView. It
 * holds those views and a RankListViewModel field for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.RankListViewModel;

public abstract class ListContentBindingBase extends ViewDataBinding {
    public static final int listIndex;
    public RankListViewModel listViewModel;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView emptyText;

    static {
        listIndex = 0;
    }

    public ListContentBindingBase(Object viewModelComponent, View root, RecyclerView firstList,
            RecyclerView secondList, TextView emptyText) {
        // The 3 passed up is the count of local field ids that subclasses may register observed
        // data under.
        super(viewModelComponent, root, 3);
        this.firstList = firstList;
        this.secondList = secondList;
        this.emptyText = emptyText;
    }
}
