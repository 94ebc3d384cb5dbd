/*
 * Binds a PairIntState model to an icon and a text view, and passes binding work on to an included
 * child binding held in contentHolder. setVariable stores the model for id 7 and marks bit 2, a
 * change to all of the child's fields marks bit 1, and invalidateAll sets bit 4. executeBindings
 * reads the pair's first value as a text resource and its second as an image resource, then runs
 * the child's bindings. Pending work counts if this binding or the child has any.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding6.ImageViewBindings;
import app.model4.PairIntState;

public final class BadgeContainerBinding extends ImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public long dirtyFlags;

    public BadgeContainerBinding(SimpleBinding component, View root, ImageView icon,
            TextView title, Object viewFinder) {
        super(component, root, icon, title, viewFinder);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Sized for 4 binding slots; the single include, "badge_view", sits under the view at slot
        // 0 and takes slot 3.
        INCLUDES.setIncludes(0, new String[]{"badge_view"}, new int[]{3}, new int[]{2131558443});
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The child's own dirty state counts too, since executeBindings below also runs the child.
        if (this.contentHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The child is invalidated as well, so a full rebind also redraws the included layout.
        this.contentHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localField, Object object, int fieldId) {
        // Local field 0 is the only observed field, the included child binding.
        if (localField != 0) {
            return false;
        }
        return onChangeContentHolder((SimpleBinding) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (variableId != 7) {
            return false;
        }
        this.model = (PairIntState) object;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    private boolean onChangeContentHolder(SimpleBinding binding, int fieldId) {
        // Bit 1 lies outside mask 6, so it updates no view here; returning true lets
        // ViewDataBinding schedule a rebind, and that rebind executes the child.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included child observes with the same lifecycle.
        this.contentHolder.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirty = 0L;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PairIntState detail = this.model;
        int content = 0;
        int label = 0;
        // Mask 6 is bit 2 from setVariable plus bit 4 from invalidateAll; with a null model both
        // values stay 0.
        if ((dirty & 6L) != 0) {
            if (detail != null) {
                label = detail.getFirst();
                content = detail.getSecond();
            }
        }
        if ((dirty & 6L) != 0) {
            ImageViewBindings.setImageResourceOrClear(this.iconView, content);
            // A label of 0 counts as no text, so the view is cleared instead of setText being
            // called with resource id 0.
            if (label != 0) {
                this.textView.setText(label);
            } else {
                this.textView.setText(null);
            }
        }
        // Runs on every pass, whatever the flags, so the child's pending changes are applied.
        executeBindingsOn(this.contentHolder);
    }

}
