/*
 * Binds a SimpleActions item to a player-controls layout: the item's visible LiveData switches the
 * controls layout between VISIBLE and GONE, its enabled LiveData sets whether the play button is
 * enabled, and a click on the play button calls the item's onClick. Changes are tracked in a dirty
 * bit mask. setItem, invalidateAll and the two LiveData observers each set a bit, and
 * executeBindings consumes the mask and reapplies only the parts whose bits are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;

public final class ButtonBinding extends PlayerControlsBinding implements ClickAdapter.Callback {

    /**
     * Bit 0x1 marks a change in item.enabled, 0x2 in item.visible, 0x4 a new item and 0x8 a full
     * invalidation; the -1 start value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final ClickAdapter clickCallback;

    public ButtonBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings collects the two tagged views into a two-slot array, with no included
        // layouts and no id-only views.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, null));
    }

    // Receives the views looked up once by the public constructor.
    private ButtonBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                    (ConstraintLayout) bindings[0]
                    ,(ImageButton) bindings[1]
                    );
        // The binding tags were only needed for mapBindings to locate these views and are cleared
        // afterwards; setRootTag lets the root be mapped back to this binding.
        this.controlsLayout.setTag(null);
        this.playButton.setTag(null);
        setRootTag(rootView);
        // Created once and reused as the play button's click listener, with this binding as its
        // callback; it is assigned before invalidateAll so it exists when the first bind runs.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.ui.contract.SimpleActions item = this.mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemVisible = null;
        int itemVisibleVisibility = 0;
        boolean itemVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemEnabled = null;
        java.lang.Boolean itemVisibleGetValue = null;
        boolean itemEnabledValue = false;
        java.lang.Boolean itemEnabledGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1|0x4|0x8, so enabled is re-read for its own change, for a new item or
            // for a full invalidation, but not when only visible changed (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                // A null item leaves itemEnabled null, so slot 0 observes nothing and the button
                // ends up disabled, because safeUnbox(null) gives false.
                if (item != null) {
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                }

                // Slot 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, itemEnabled);


                if (itemEnabled != null) {
                    // read item.enabled.getValue()
                    itemEnabledGetValue = itemEnabled.getValue();
                }


                itemEnabledValue = ViewDataBinding.safeUnbox(itemEnabledGetValue);
            }
            // Mask 0xe is 0x2|0x4|0x8. Example: when visible emits, onChangeItemVisible sets 0x2,
            // so this block and the visibility update run while the enabled block (0xd) and the
            // listener step (0x8) are skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.visible
                    itemVisible = item.getVisible();
                }

                // Slot 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, itemVisible);


                if (itemVisible != null) {
                    // read item.visible.getValue()
                    itemVisibleGetValue = itemVisible.getValue();
                }


                itemVisibleValue = ViewDataBinding.safeUnbox(itemVisibleGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemVisibleValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read item.visible ? View.VISIBLE : View.GONE
                itemVisibleVisibility = ((itemVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Gated by the same mask as the block that computes itemVisibleVisibility, so the layout
        // is only touched when that value was freshly derived in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            this.controlsLayout.setVisibility(itemVisibleVisibility);
        }
            // Only a full invalidation attaches the listener; onItemClick reads mItem at click
            // time, so swapping the item needs no re-attachment.
            if ((dirtyFlags & 0x8L) != 0) {
                this.playButton.setOnClickListener(this.clickCallback);
            }
            // Same 0xd mask as the enabled computation, so the button's enabled state changes only
            // in passes that re-read it.
            if ((dirtyFlags & 0xdL) != 0) {
                app.binding6.ViewBindingAdapter.setViewEnabled(this.playButton, itemEnabledValue);
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, but 0x8 alone satisfies
                // both the 0xd and 0xe masks, so everything is rebound.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEnabled(final androidx.lifecycle.LiveData<java.lang.Boolean> ItemEnabled, final int fieldId) {
        // Only whole-value notifications (BR._all) count as changes; returning true makes the
        // framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVisible(final androidx.lifecycle.LiveData<java.lang.Boolean> ItemVisible, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is treated as the item, and true is returned whatever the id.
        setItem((app.ui.contract.SimpleActions) variable);
        return true;
    }

    @Override
    public final void setItem(app.ui.contract.SimpleActions Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Property id 7 is notified before the rebind is scheduled, the same id CardBinding
        // accepts as its variable.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int command, final View view_1) {
        app.ui.contract.SimpleActions item = this.mItem;

        // A click made before an item is set does nothing; command and view are ignored.
        if ((item) != (null)) {
            item.onClick();
        }
    }
}
