/*
 * Binds a two-view layout so that taps on its ImageButton and its TextView reach a
 * SearchViewModel. Each view gets its own ClickAdapter carrying a numeric id, and the adapter
 * calls back into onItemClick. onItemClick reads the current viewModel and, if it is non-null,
 * calls onButtonClick for either id. The constructor marks an initial bind, and executeBindings
 * attaches the listeners only on that pass. setVariable stores the model and requests a rebind,
 * but within this class the model is read only when a click arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import viewmodel.SearchViewModel;

public final class ButtonPairBinding extends ButtonTextBinding2
        implements ClickAdapter.Callback {

    public final ClickAdapter previousClickListener;
    public final ClickAdapter nextClickListener;
    // 0x1: view model, 0x2: initial bind
    public long dirtyFlags = -1L;

    public ButtonPairBinding(DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, 1 the
        // ImageButton and 2 the TextView, matching the casts below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ButtonPairBinding(DataBindingComponent component, @NonNull View root, Object[] views) {
        super(component, root,
                (ImageButton)       views[1],
                (TextView)          views[2]);

        ConstraintLayout layout = (ConstraintLayout) views[0];

        // Clears the binding tags that mapBindings used to locate these views.
        layout.setTag(null);
        button.setTag(null);
        label.setTag(null);

        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        previousClickListener = new ClickAdapter(this, 2);
        nextClickListener     = new ClickAdapter(this, 1);
        // Sets only the initial-bind bit 0x2 and schedules a rebind, so the first executeBindings
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change that arrives while binding sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2L) != 0) {
            button.setOnClickListener(nextClickListener);
            label.setOnClickListener(previousClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 2L; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // No observables are registered here, so a field change never marks anything dirty or
        // triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        viewModel = (SearchViewModel) value;
        // Sets bit 0x1, which executeBindings does not test, so assigning a model changes no view;
        // clicks pick up the new model because they read the field at click time.
        synchronized (this) { dirtyFlags |= 1L; }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int viewId, View target) {
        // Both ids end in the same onButtonClick call; a null view model turns the click into a
        // no-op.
        switch (viewId) {
            case 1: {
                SearchViewModel vm = viewModel;
                if (vm != null) vm.onButtonClick();
                break;
            }
            case 2: {
                SearchViewModel vm = viewModel;
                if (vm != null) vm.onButtonClick();
                break;
            }
        }
    }
}
