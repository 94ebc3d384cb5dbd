/*
 * Concrete binding for a root ConstraintLayout with an image button and a title text, both of
 * which run the same ActionCallback when clicked. Each view gets its own ClickAdapter, whose id
 * comes back as the source in onItemClick. The listeners are attached only on a full rebind and
 * look up the current model when a click happens, so replacing the model needs no rebind of the
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickAdapter;
import app.model4.ActionCallback;

public final class ImageButtonPairBindingImpl extends ToolbarButtonBinding implements ClickAdapter.Callback {

    public final ClickAdapter clickListener2;
    public final ClickAdapter clickListener1;
    /**
     * Bit 0x1 marks a model change and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    public long dirtyFlags = -1;

    public ImageButtonPairBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout's binding tags, and the private
        // constructor casts slots 1 and 2 to the button and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageButtonPairBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageButton) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        // Once every view sits in its slot the layout's binding tags are no longer needed, so they
        // are cleared before setRootTag stores this binding on the root.
        view0.setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        clickListener2 = new ClickAdapter(this, 2);
        clickListener1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(int source, View view) {
        ActionCallback viewModel;
        switch (source) {
            // Source 2 is the title text and source 1 the button; both run the model's action, and
            // a click before any model is set does nothing.
            case 2:
                viewModel = this.model;
                if (viewModel != null) {
                    viewModel.run();
                }
                return;
            case 1:
                viewModel = this.model;
                if (viewModel != null) {
                    viewModel.run();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dataBindingFlag0 = (int) dirtyFlags;
        // Only the full-rebind bit attaches the listeners; a model change sets 0x1, which this
        // check ignores, because the adapters read this.model at click time.
        if (((dataBindingFlag0 & 0x2L) != 0)) {

            this.button.setOnClickListener(clickListener1);
            this.titleText.setOnClickListener(clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        this.model = (ActionCallback) variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
