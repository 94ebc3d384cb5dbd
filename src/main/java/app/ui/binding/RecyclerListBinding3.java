/*
 * Base data binding exposing one RecyclerView, bound to a ContentViewOwnerModel through the
 * setModel that subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentViewOwnerModel;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    public ContentViewOwnerModel model;

    public RecyclerListBinding3(final Object _bindingComponent, final View _root,
                                final RecyclerView recyclerView) {
        // One observable local field is reserved, so a subclass can track one model value.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(ContentViewOwnerModel ViewModel);

}
