/*
 * A data binding for one flipper item row. setItem stores the item, sets a dirty bit and asks for
 * a rebind; executeBindings later reads the item's header text, header color, content and header
 * drawable and writes them into the subtitle, icon and title views. Dirty state is a bit mask
 * guarded by synchronizing on this: 0x1 marks an item change and 0x2 marks invalidateAll, and
 * executeBindings takes and clears the mask in one step before reading. A null item binds null
 * text, color 0 and no drawable.
 */
package app.peltevik.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.flipper.peltevik.PelteVikFlipper;

public final class PelteVikFlipperItemViewBinding extends PelteVikItemBinding {

    /**
     * A static map from a view id to an index, filled once when the class loads.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(2131362045, 4);
    }

    public long dirtyFlags;

    @Override
    public final void setItem(PelteVikFlipper.PelteVik item) {
        this.item = item;
        // The flag update is locked so it cannot race with executeBindings taking and clearing the
        // mask.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Taking a copy and zeroing under the lock means a setItem made during binding sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PelteVikFlipper.PelteVik item = this.item;
        final String headerTextValue;
        final int headerTextColorValue;
        final String contentValue;
        final Drawable headerMarkDrawableValue;

        // Mask 0x3 covers both bits, so either one refreshes all four values; for example, flags
        // 0x2 after invalidateAll still rebind everything.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                headerTextValue = item.getHeaderText();
                headerTextColorValue = item.getHeaderTextColor();
                contentValue = item.getContent();
                headerMarkDrawableValue = item.getHeaderMarkDrawable();
            } else {
                headerTextValue = null;
                headerTextColorValue = 0;
                contentValue = null;
                headerMarkDrawableValue = null;
            }
        } else {
            headerTextValue = null;
            headerTextColorValue = 0;
            contentValue = null;
            headerMarkDrawableValue = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, headerTextValue);
            this.subtitleView.setTextColor(headerTextColorValue);
            // Image tint lists exist only from API 21, so on older devices the icon stays untinted
            // while the subtitle still gets the color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.iconView.setImageTintList(ColorStateList.valueOf(headerTextColorValue));
            }
            TextViewBindingAdapter.setText(this.titleView, contentValue);
            this.iconView.setImageDrawable(headerMarkDrawableValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs and replaces a pending 0x1 bit, which is harmless
            // because the 0x3 test still fires.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any flag change until executeBindings clears the mask.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing can be set by variable id; false tells the caller the id was not accepted, and
        // setItem is the only way to change the item.
        return false;
    }

    public PelteVikFlipperItemViewBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, Object bindingComponent) {
        super(root, iconView, titleView, subtitleView, bindingComponent);
    }
}
