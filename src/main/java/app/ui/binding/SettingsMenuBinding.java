/*
 * Drives a settings screen from a view model. Its LiveData set two item descriptions, whether the
 * action row is shown, the activated and enabled state of the action button and the button, and an
 * info text. Pending work collects as bits in mDirtyFlags, and executeBindings reads and clears
 * them, re-reads only the affected LiveData and updates the matching views. Six ClickAdapter
 * instances, each carrying a source id, route clicks into onItemClick, which picks the view-model
 * action to dispatch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.SettingsArrowBindings;
import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.TitleActionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;

/**
 * Binds the settings menu to a TitleActionViewModel. It has six click sources and five LiveData,
 * which own bits 0x1 to 0x10.
 */
public final class SettingsMenuBinding extends TitleActionBinding implements ClickAdapter.Callback {

    // Bits 0x1-0x10 follow the view model's LiveData, 0x20 the view model itself, 0x40 a full rebind.
    public long mDirtyFlags;

    /**
     * The numbers in these field names differ from the source ids each adapter carries; the
     * constructor sets the ids.
     */
    public final ClickAdapter clickListener3;
    public final ClickAdapter clickListener4;

    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final LinearLayoutCompat actionRow;
    @NonNull
    public final SettingsArrowItemView firstItem;
    @NonNull
    public final SettingsArrowItemView secondItem;

    public final ClickAdapter clickListener1;
    public final ClickAdapter clickListener2;
    public final ClickAdapter clickListener5;
    public final ClickAdapter clickListener6;

    private SettingsMenuBinding(final DataBindingComponent binding, @NonNull final View root, @Nullable final Object[] objectArray) {
        // The button, the TextView and the TitleBar from slots 7, 6 and 1 go to the superclass.
        super(binding, root, (AppCompatButton) objectArray[7], (TextView) objectArray[6], (TitleBar) objectArray[1]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only 0x40.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objectArray[0]).setTag((Object) null);
        (this.firstItem = (SettingsArrowItemView) objectArray[2]).setTag((Object) null);
        (this.secondItem = (SettingsArrowItemView) objectArray[3]).setTag((Object) null);
        (this.actionRow = (LinearLayoutCompat) objectArray[4]).setTag((Object) null);
        (this.actionButton = (ImageButton) objectArray[5]).setTag((Object) null);
        this.button.setTag((Object) null);
        this.text.setTag((Object) null);
        this.titleBar.setTag((Object) null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        // Source ids, as executeBindings attaches them: 2 firstItem, 3 secondItem, 4 actionRow, 5
        // actionButton, 6 button, 1 title-bar left click. onItemClick branches on these ids, so
        // any change here has to be matched there.
        this.clickListener6 = new ClickAdapter(this, 2);
        this.clickListener2 = new ClickAdapter(this, 5);
        this.clickListener4 = new ClickAdapter(this, 4);
        this.clickListener1 = new ClickAdapter(this, 3);
        this.clickListener3 = new ClickAdapter(this, 1);
        this.clickListener5 = new ClickAdapter(this, 6);
        // The first pass then attaches all six listeners and reads every LiveData.
        this.invalidateAll();
    }

    public SettingsMenuBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings gets no id map here, so it fills all eight slots on its own.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    /**
     * Sources 4 and 5 (the action row and the action button) both dispatch getRowAction. An
     * unknown id or a missing view model does nothing.
     */
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final TitleActionViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 6: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getButtonAction());
                }
                break;
            }
            case 5:
            case 4: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getRowAction());
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getSecondItemAction());
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getFirstItemAction());
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getBackAction());
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // marks the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TitleActionViewModel viewModel = this.viewModel;
        // Every value starts at null or false. A skipped block or a null LiveData leaves its
        // default, and its view is written only when the same mask matches.
        CharSequence firstDescription = null;
        CharSequence infoText = null;
        CharSequence secondDescription = null;
        boolean actionRowVisible = false;
        boolean actionEnabled = false;
        // 127 covers all seven bits; with none set, nothing is read.
        if ((mDirtyFlags & 127L) != 0L) {
            // 97 is 0x61: this LiveData's bit 0x1 plus 0x20 and 0x40. For example, a change to the
            // action-enabled LiveData sets 0x10, which only 112 (0x70) matches, so only the action
            // button and the button are updated.
            if ((mDirtyFlags & 97L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getInfoText();
                }
                else {
                    data = null;
                }
                // Slots 0 to 4 pair with onFieldChange cases 0 to 4 and with bits 0x1 to 0x10.
                this.updateLiveDataRegistration(0, (LiveData) data);
                if (data != null) {
                    infoText = (CharSequence) ((LiveData) data).getValue();
                }
            }
            if ((mDirtyFlags & 98L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getSecondItemDescription();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, (LiveData) data);
                if (data != null) {
                    secondDescription = (CharSequence) ((LiveData) data).getValue();
                }
            }
            if ((mDirtyFlags & 100L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getActionRowVisible();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(2, (LiveData) data);
                if (data != null) {
                    // safeUnbox maps a null Boolean to false, which hides the action row.
                    actionRowVisible = safeUnbox(((LiveData<Boolean>) data).getValue());
                }
            }
            if ((mDirtyFlags & 104L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getFirstItemDescription();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(3, (LiveData) data);
                if (data != null) {
                    firstDescription = (CharSequence) ((LiveData) data).getValue();
                }
            }
            if ((mDirtyFlags & 112L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getActionEnabled();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(4, (LiveData) data);
                if (data != null) {
                    actionEnabled = safeUnbox(((LiveData<Boolean>) data).getValue());
                }
            }
        }
        // Listeners are attached only on a full rebind. They read viewModel when clicked, so
        // setting a new model does not reattach them.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.firstItem.setOnClickListener(this.clickListener6);
            this.secondItem.setOnClickListener(this.clickListener1);
            this.actionRow.setOnClickListener(this.clickListener4);
            this.actionButton.setOnClickListener(this.clickListener2);
            this.button.setOnClickListener(this.clickListener5);
            // The title bar's left click carries source 1 and so dispatches getBackAction.
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.clickListener3);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            SettingsArrowBindings.setSettingsDesc(this.firstItem, firstDescription);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            SettingsArrowBindings.setSettingsDesc(this.secondItem, secondDescription);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            ViewBindingAdapter.setVisibleFlag(this.actionRow, actionRowVisible);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            // One value drives two views: the action button's activated state and the button's
            // enabled state.
            ViewBindingAdapter.setActivated(this.actionButton, actionEnabled);
            this.button.setEnabled(actionEnabled);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            TextViewBindingAdapter.setText(this.text, infoText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // The bits are replaced rather than ORed, because 0x40 alone makes every block in
        // executeBindings run.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    /**
     * Slots 0 to 4 set bits 0x1 to 0x10, and only BR._all notifications count. Case 4 returns from
     * inside the lock, with the same result as the other cases.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 7 is handled; any other id returns false.
        if (variableId != 7) {
            return false;
        }
        this.setViewModel((TitleActionViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable final TitleActionViewModel viewModel) {
        // Sets 0x20, so all five LiveData are re-read and re-registered against the new model
        // while the listeners stay in place.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
