/*
 * Binds a title text and an action button to an ItemViewModel2 and turns a tap on either view into
 * a dispatched action. The constructor maps the layout's views and gives them to FormBinding3. It
 * then builds one ClickAdapter per view and calls invalidateAll, whose bit 2 makes the next
 * executeBindings attach both listeners. Setting a model only stores it and marks bit 1. At tap
 * time onItemClick reads the stored model and passes its button or text action to
 * ActionDispatcher, doing nothing while the model is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickAdapter;
import app.lifecycle3.ActionDispatcher;
import app.ui.contract.ItemViewModel2;

public final class ButtonBarBinding4 extends FormBinding3 implements ClickAdapter.Callback {

    /**
     * Maps two view ids to slots 3 and 4 of the views array that mapBindings fills; the other
     * slots are found by their tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Bit 1 marks a new model and bit 2 a full rebind. Every read and write locks on this binding,
     * and the constructor's invalidateAll replaces the starting value.
     */
    public long dirtyFlags = -1L;

    public final ClickAdapter buttonClickListener;

    public final ClickAdapter textClickListener;

    static {
        VIEWS_WITH_IDS.put(2131365132, 3);
        VIEWS_WITH_IDS.put(2131364151, 4);
    }

    public ButtonBarBinding4(DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: 0 is the root ConstraintLayout, 1 the button, 2 the title text, and 3 and 4
        // the id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private ButtonBarBinding4(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[2], (AppCompatButton) views[1]);
        titleView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        actionButton.setTag(null);
        setRootTag(view);
        // Id 1 matches the button branch of onItemClick and id 2 the text branch, so swapping them
        // would swap the two actions.
        buttonClickListener = new ClickAdapter(this, 1);
        textClickListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a change made while binding sets fresh
            // bits for another pass instead of being wiped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only the rebind bit attaches listeners; a new model alone changes nothing on screen
        // because clicks read this.mViewModel when they happen.
        if ((flags & 2L) != 0L) {
            titleView.setOnClickListener(textClickListener);
            actionButton.setOnClickListener(buttonClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including the model bit that executeBindings never
        // acts on.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending model bit is dropped, which executeBindings
            // never reads anyway.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object o) {
        // Casts the value whatever the variable id is and always reports it handled, so a value of
        // another type throws ClassCastException.
        setViewModel((ItemViewModel2) o);
        return true;
    }

    @Override
    public final void setViewModel(ItemViewModel2 model) {
        this.mViewModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Tap id 1 dispatches the button action and id 2 the text action; any other id is ignored.
        if (i != 1) {
            if (i == 2) {
                ItemViewModel2 model = this.mViewModel;
                if (model != null) {
                    ActionDispatcher.dispatch(model.getTextAction());
                }
            }
        } else {
            ItemViewModel2 model = this.mViewModel;
            if (model != null) {
                ActionDispatcher.dispatch(model.getButtonAction());
            }
        }
    }
}
