/*
 * Abstract data binding base for a titled list. A subclass passes in the RecyclerView, its title
 * text and the enclosing layout, and this class also holds a ContentPageModel variable. One local
 * field slot is reserved for an observed value.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentPageModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final ConstraintLayout containerLayout;
    public ContentPageModel contentPage;

    public RecyclerListBinding2(Object component, View view, RecyclerView recyclerView, AppCompatTextView titleView, ConstraintLayout containerLayout) {
        super(component, view, 1);

        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
    }
}
