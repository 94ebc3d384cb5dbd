/*
 * Binds one BelteFenImageHolder item to a row with an image and a close button. setItem and
 * setPosition store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views the bits select.
 * Clicks come back through onItemClick from two ClickAdapter instances, whose ids 1 and 2 pick the
 * branch, and use the item and position current at click time. The constructor must map the views
 * and build the listeners before invalidateAll, because the first bind attaches those listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

/**
 * Flag bits: 0x1 is position, 0x2 is item, 0x4 is the full rebind set by invalidateAll.
 */
public final class BelteFenImageBinding3 extends BaseItemBinding implements app.listeners.ClickAdapter.Callback {
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x4; it is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final app.listeners.ClickAdapter closeListener;
    public final app.listeners.ClickAdapter rootListener;

    public BelteFenImageBinding3(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds the layout's four views from their binding tags and the sViewsWithIds table; each
        // index below is the slot that view was placed in.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        RoundedConstraintLayout roundedLayout = (RoundedConstraintLayout) bindings[3];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.closeButton.setTag(null);
        // setRootTag runs before the listeners are built and before invalidateAll asks for the first bind.
        setRootTag(root);
        // Id 2 routes close-button clicks to case 2 of onItemClick, and id 1 routes root clicks to
        // case 1.
        this.closeListener = new app.listeners.ClickAdapter(this, 2);
        this.rootListener = new app.listeners.ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced; 0x4 alone still passes both
            // mask tests in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit a setter sets during this bind for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        app.model4.BelteFenImageHolder enableImage = this.item;
        android.net.Uri imageUrl = null;
        show.grip.presentation.beltefen.model.BelteFenImage enableImageImage = null;

        // 0x6 means the item changed or a full rebind was asked for. For example, after setItem
        // the flags are 0x2: the URI is read and the image reloaded, while the 0x4 test fails and
        // the listeners are left alone. A null item or image leaves imageUrl null, and that null
        // is still passed to loadImageFromUri. The position bit 0x1 on its own matches neither
        // mask, so it changes no view.
        if ((dirtyFlags & 0x6L) != 0) {
            if (enableImage != null) {
                enableImageImage = enableImage.getImage();
            }
            if (enableImageImage != null) {
                imageUrl = enableImageImage.getUri();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full rebind sets the listeners, because they are final fields fixed at
            // construction.
            this.rootLayout.setOnClickListener(this.rootListener);
            this.closeButton.setOnClickListener(this.closeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding6.ImageViewBindings.loadImageFromUri(this.imageView, imageUrl);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch(index) {
            case 1: {
                // Root click passes the current position, which may be null, to the item's
                // setScale; nothing happens when no item is bound.
                java.lang.Integer itemSetScale = position;
                app.model4.BelteFenImageHolder item = this.item;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.setScale(itemSetScale);
                }
                break;
            }
            case 2: {
                app.model4.BelteFenImageHolder item = this.item;
                boolean itemJavaLangObjectNull = false;
                // Close click hands the current position to the item's setPosition, again skipped
                // when the item is null.
                java.lang.Integer itemSetPosition = position;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.setPosition(itemSetPosition);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were reserved in the constructor, so no field change marks anything
        // dirty here.
        return false;
    }

    @Override
    public final void setItem(app.model4.BelteFenImageHolder item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same variable id that setVariable accepts for the item.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    /**
     * Id 27 sets the position and 7 the item; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 27) {
            setPosition((java.lang.Integer) variable);
            return true;
        }
        if (variableId != 7) {
            return false;
        }
        setItem((app.model4.BelteFenImageHolder) variable);
        return true;
    }

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with this resource id in slot 3 of the mapped array, the slot the rounded
        // layout is read from.
        sViewsWithIds.put(2131363136, 3);
    }
}
