/*
 * Abstract holder for a layout whose only mapped view is one RecyclerView, with a
 * ContentListActions model kept in a plain public field. No observable fields are reserved, and no
 * inflate method or setter is declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentConstants;

public abstract class ListOnlyBinding extends ViewDataBinding {

    public ListOnlyBinding(Object bindObj, View root, RecyclerView itemList) {
        super(bindObj, root, 0);
        this.itemList = itemList;
    }

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final RecyclerView itemList;

    public ContentConstants.ContentListActions viewModel;
}
