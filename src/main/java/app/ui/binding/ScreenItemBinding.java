/*
 * Concrete binding that shows a ContentTextModel in a screen-ratio container. It binds title,
 * price and date texts, an icon loaded from a URL, a thumbnail image level and the subtitle's
 * visibility. setVariable sets dirty bit 1 and invalidateAll sets bit 2; both request a rebind,
 * and executeBindings consumes the bits under the lock. A click on the container dispatches the
 * model's action through ActionDispatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.model4.ContentTextModel;

import co.dalleno.common.ui.model.ImageType;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class ScreenItemBinding extends DetailBinding implements ClickAdapter.Callback {

    /**
     * Maps two layout ids to slots 7 and 8 of the nine-slot bindings array; the constructor does
     * not read those slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131364266, 7);
        viewIdMap.put(2131364385, 8);
    }

    @NonNull
    public final ScreenRatioConstraintLayout container;

    public final ClickAdapter clickListener;

    /**
     * Dirty bits: 1 for a new model and 2 for a full invalidation. The initial all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public ScreenItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Receives the views mapped from the layout
    private ScreenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the root first and the binding component last, with six views from
        // slots 1 to 6 between them. Slot 0, the container, is kept in this class.
        super(root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[2],
            (TextView) bindings[5], (TextView) bindings[4], bindingComponent);
        titleText.setTag(null);
        subtitleText.setTag(null);

        container = (ScreenRatioConstraintLayout) bindings[0];
        container.setTag(null);

        priceText.setTag(null);
        iconImage.setTag(null);
        dateText.setTag(null);
        thumbnail.setTag(null);

        setRootTag(root);

        // Click adapter with this binding as callback and id 1; executeBindings attaches it to the
        // container on passes where bit 2 is set.
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are snapshotted and zeroed atomically, so changes made during this pass
            // are kept for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ContentTextModel contentTextModel = this.detailModel;

        boolean modelDirty = (flags & 0x3L) != 0L;
        String iconUrl = null;
        CharSequence titleValue = null;
        int thumbnailLevel;
        CharSequence priceValue;
        CharSequence dateValue;
        int subtitleVisibility;
        // When the model is null, the texts become null, the subtitle is hidden and the level
        // drops to 0; iconUrl keeps its null start value.
        if (modelDirty) {
            boolean subtitleVisible;
            if (contentTextModel != null) {
                iconUrl = contentTextModel.getImageUrl();
                subtitleVisible = contentTextModel.isSubtitleVisible();
                thumbnailLevel = contentTextModel.getThumbnailLevel();
                priceValue = contentTextModel.getPrice();
                dateValue = contentTextModel.getDate();
                titleValue = contentTextModel.getTitle();
            } else {
                titleValue = null;
                priceValue = null;
                dateValue = null;
                subtitleVisible = false;
                thumbnailLevel = 0;
            }

            // Records the visibility branch only in the local copy of the flags. Later tests read
            // bits 1 and 2 only, so bits 4 and 8 do not change what is bound.
            if (modelDirty)
                flags |= subtitleVisible ? 0x8L : 0x4L;

            // A true flag gives VISIBLE and a false flag gives GONE, so a hidden subtitle takes no
            // layout space.
            subtitleVisibility = subtitleVisible ? View.VISIBLE : View.GONE;
        } else {
            iconUrl = null;
            priceValue = null;
            dateValue = null;
            // These values go unused, because with neither dirty bit set no view is touched below.
            subtitleVisibility = 0;
            thumbnailLevel = 0;
        }

        // This is the same test as modelDirty. The subtitle text itself is not set here, only its
        // visibility.
        if ((flags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleValue);
            subtitleText.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, priceValue);
            ImageViewBindings.loadImage(iconImage, iconUrl, ImageType.F_W250_H250, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, dateValue);
            ImageViewBindings.setImageLevel(thumbnail, thumbnailLevel);
        }

        // The listener is attached only on passes that include bit 2, that is, the first pass
        // after construction or after invalidateAll.
        if ((flags & 0x2L) != 0L)
            container.setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int expectedFieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 2. Because executeBindings treats 2 as dirty, a model
            // set before this call is still bound.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The cast ignores variableId. Each call marks the model dirty, reports property id 7 and
        // returns true.
        this.detailModel = (ContentTextModel) variable;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int position, View v) {
        final ContentTextModel contentTextModel = this.detailModel;

        // A click with no model is a no-op; otherwise the model's action is passed to
        // ActionDispatcher.
        if (contentTextModel != null) {
            ActionDispatcher.dispatch(contentTextModel.getAction());
        }
    }
}
