/*
 * Binds a CheckableState view model to three buttons and a title text view, and sends their clicks
 * back to the model. setViewModel, onFieldChange and invalidateAll each record bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views they cover. Two LiveData values from the model are observed as local fields 0 and 1, and
 * each has its own dirty bit, so a change refreshes only the views that depend on it. Clicks
 * arrive in onItemClick with a source id that picks which model flow is emitted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import show.grip.presentation.shared.widget.ImageTextButton;

import app.listeners.ClickAdapter;
import app.binding6.ViewBindingAdapter;
import app.ui.contract.CheckableState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;

public final class ImageTextButtonBinding extends ButtonsBindingBase implements ClickAdapter.Callback {

    /**
     * Sends one view id to index 5 of the bindings array, so that view is found by id instead of
     * by binding tag. The static block fills it once, before any instance is built.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor then replaces the value through invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter clickListenerThree;
    public final ClickAdapter clickListenerTwo;
    /**
     * Each adapter carries the source id that onItemClick receives: clickListenerOne is 1,
     * clickListenerThree is 2 and clickListenerTwo is 3.
     */
    public final ClickAdapter clickListenerOne;

    static {
        viewIdToIndex.put(2131362965, 5);
    }

    public ImageTextButtonBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings collects 6 views into an array indexed by binding tag or by viewIdToIndex,
        // and the private constructor picks views out of it by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    private ImageTextButtonBinding(final DataBindingComponent bindingComponent, @NonNull final View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[4], (ImageTextButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1]);
        AppCompatButton secondary = (AppCompatButton) bindings[4];
        ImageTextButton toggle = (ImageTextButton) bindings[2];
        AppCompatTextView headerText = (AppCompatTextView) bindings[5];
        // Once mapBindings has used the binding tags, they are cleared from the bound views.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        tertiaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        // The adapters must exist before invalidateAll, because the rebind it requests attaches
        // them in executeBindings.
        clickListenerThree = new ClickAdapter(this, 2);
        clickListenerOne = new ClickAdapter(this, 1);
        clickListenerTwo = new ClickAdapter(this, 3);
        invalidateAll();
    }

    // Dirty bits: 1 = title, 2 = checked state, 4 = view model, 8 = listeners.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and zeroed under the lock. A change that arrives while the views
            // are being updated therefore sets fresh bits for the next pass and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final CheckableState presetState = this.viewModel;
        boolean checked = false;
        Boolean noValue = null;
        String titleText = null;
        // Bit 8 is part of every mask here (0xd is 1|4|8, 0xe is 2|4|8). invalidateAll sets only
        // bit 8, yet it still recomputes the title and the checked state.
        if ((0xfL & flags) != 0L) {
            if ((flags & 0xdL) != 0L) {
                LiveData title;
                if (presetState != null) {
                    title = presetState.getCheckedLiveData();
                } else {
                    title = null;
                }
                // Registering this LiveData as local field 0 ties its changes to onFieldChange
                // with localFieldId 0, which sets bit 1. A null argument clears the slot when
                // there is no model.
                updateLiveDataRegistration(0, title);
                CharSequence sequence = title != null ? (CharSequence) title.getValue() : null;
                // The LiveData value becomes the format argument of a string resource, so the
                // shown text is that resource with the value inserted.
                titleText = titleView.getResources().getString(2132019103, sequence);
            } else {
                titleText = null;
            }
            if ((flags & 0xeL) != 0L) {
                LiveData checkedData;
                if (presetState != null) {
                    checkedData = presetState.isChecked();
                } else {
                    checkedData = null;
                }
                updateLiveDataRegistration(1, checkedData);
                // safeUnbox turns a missing model, LiveData or value into false. That leaves the
                // secondary button unchecked and the tertiary button disabled.
                checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.getValue() : noValue);
            }
        }
        if ((8L & flags) != 0L) {
            // A tap on primaryButton reaches onItemClick with source id 3 and emits the toggle
            // flow. secondaryButton gives id 1, the uncheck flow, and tertiaryButton gives id 2,
            // the check flow.
            this.primaryButton.setOnClickListener(clickListenerTwo);
            secondaryButton.setOnClickListener(this.clickListenerOne);
            tertiaryButton.setOnClickListener(clickListenerThree);
        }
        if ((flags & 0xeL) != 0L) {
            // One checked value drives both the secondary button's checked state and whether the
            // tertiary button is enabled.
            secondaryButton.setChecked(checked);
            ViewBindingAdapter.setViewEnabled(tertiaryButton, checked);
        }
        if ((flags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit, including the initial -1, is still waiting for
            // executeBindings.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 8 alone reaches every update
            // branch in executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        // Any localFieldId other than 0 or 1 returns false, so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData data = (LiveData) o;
            // Only a whole-object change (BR._all) marks the binding dirty; any other field id
            // returns false.
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) o;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Returns true only for the CheckableState, the only variable this binding accepts.
        if (7 != variableId) {
            return false;
        }
        this.setViewModel((CheckableState) o);
        return true;
    }

    @Override
    public final void setViewModel(final CheckableState mPresetState) {
        this.viewModel = mPresetState;
        synchronized (this) {
            // Bit 4 is in the title and checked masks, so a new model re-registers and re-reads
            // both LiveData sources. The listeners, guarded by bit 8 only, are left as they are.
            dirtyFlags |= 4L;
        }
        // Reports the change to this binding's observers under id 7, the same id setVariable
        // accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // With no view model, every click does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    final CheckableState mPresetState = this.viewModel;
                    if (mPresetState != null) {
                        ActionDispatcher.emit(mPresetState.getToggleFlow());
                    }
                }
            } else {
                final CheckableState mPresetState2 = this.viewModel;
                if (mPresetState2 != null) {
                    ActionDispatcher.emit(mPresetState2.getCheckFlow());
                }
            }
        } else {
            final CheckableState mPresetState3 = this.viewModel;
            if (mPresetState3 != null) {
                ActionDispatcher.emit(mPresetState3.getUncheckFlow());
            }
        }
    }
}
