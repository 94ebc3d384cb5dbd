/*
 * Binds a card layout to a SpannedClickStateD item. The item's label, subtitle, description and
 * image URL fill the views, an empty label or subtitle hides its view, and taps on the card and on
 * the image call back into the item. mDirtyFlags uses bit 0x1 for a new item and 0x2 for a full
 * rebind. setVariable and invalidateAll set these bits, and executeBindings clears them and
 * updates only what they cover.
 */
package app.ui.binding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import app.listeners.ClickAdapter;
import app.model4.SpannedClickStateD;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UserCardBinding2 extends UserCardBaseBinding implements ClickAdapter.Callback {

    /**
     * Resource ids for slots 5 and 6 of the 7-slot array, the CircleFrameLayout and a marker
     * ImageView, which are located but not bound here.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * mClickDispatcher1 (id 1) goes on the root view and mCallbacks2 (id 2) on the image;
     * onItemClick tells them apart by id.
     */
    public final ClickAdapter mClickDispatcher1;
    public final ClickAdapter mCallbacks2;

    static {
        VIEW_INDEXES.put(2131364857, 5);
        VIEW_INDEXES.put(2131363954, 6);
    }

    public UserCardBinding2(androidx.databinding.DataBindingComponent _triggerringTarget, @NonNull View root) {
        this(_triggerringTarget, root, ViewDataBinding.mapBindings(_triggerringTarget, root, 7, null, VIEW_INDEXES));
    }

    private UserCardBinding2(androidx.databinding.DataBindingComponent _triggerringTarget, @NonNull View root, Object[] bindings) {
        super(_triggerringTarget, root, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        TextView labelTextView = (TextView) bindings[4];
        ImageView markerImageView = (ImageView) bindings[6];
        ImageView imageView = (ImageView) bindings[1];
        CircleFrameLayout imageFrame = (CircleFrameLayout) bindings[5];
        this.labelTextView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.imageView.setTag(null);
        subtitleTextView.setTag(null);
        descriptionTextView.setTag(null);
        setRootTag(root);
        mClickDispatcher1 = new ClickAdapter(this, 1);
        mCallbacks2 = new ClickAdapter(this, 2);
        // Starts with the full-rebind bit, so the first pass both fills the views and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpannedClickStateD item = this.item;
        // Mask 3 covers both bits, so a new item or a full rebind refreshes every item-driven
        // view; the click listeners below need bit 2 alone.
        long itemDirty = 3L & dirtyFlags;
        CharSequence sequence = null;
        String imageUrl;
        boolean subtitleVisible;
        boolean labelVisible;
        CharSequence subtitle;
        Spanned description;
        if (itemDirty != 0L) {
            String label;
            if (item != null) {
                sequence = item.getSubtitle();
                description = item.getDescription();
                label = item.getLabel();
                imageUrl = item.getImageUrl();
            } else {
                imageUrl = null;
                description = null;
                label = null;
            }
            // TextUtils.isEmpty is true for null and zero length, so with no item both views hide.
            // A subtitle of "" with a label of "New" shows only the label.
            boolean subtitleEmpty = TextUtils.isEmpty(sequence);
            boolean labelEmpty = TextUtils.isEmpty(label);
            subtitleVisible = !subtitleEmpty;
            labelVisible = !labelEmpty;
            subtitle = sequence;
            // From here sequence holds the label for labelTextView, and the subtitle lives in
            // subtitle.
            sequence = label;
        } else {
            subtitleVisible = false;
            labelVisible = false;
            imageUrl = null;
            subtitle = null;
            description = null;
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(labelTextView, sequence);
            ViewBindingAdapter.setVisibleFlag(labelTextView, labelVisible);
            // Sets a transparent background.
            mboundView0.setBackground(new ColorDrawable(Color.TRANSPARENT));
            // The URL is null when there is no item and is passed to loadImage unchanged.
            ImageViewBindings.loadImage(imageView, imageUrl, ImageType.F_W130_H130, false, false);
            TextViewBindingAdapter.setText(subtitleTextView, subtitle);
            ViewBindingAdapter.setVisibleFlag(subtitleTextView, subtitleVisible);
            // The description has no visibility rule and is set even when null.
            TextViewBindingAdapter.setText(descriptionTextView, description);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Listeners are attached only on a full rebind, since the adapters never change.
            mboundView0.setOnClickListener(mClickDispatcher1);
            imageView.setOnClickListener(mCallbacks2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; mask 3 in executeBindings already includes it, so the item
            // bit is not needed here.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        item = (SpannedClickStateD) object;
        // Bit 0x1 makes the next pass re-read every item property.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Id 1 (root tap) calls item.onClick and id 2 (image tap) item.onImageClick; a null item
        // or any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SpannedClickStateD item = this.item;
                if (item != null) {
                    item.onImageClick();
                }
            }
        } else {
            SpannedClickStateD item = this.item;
            if (item != null) {
                item.onClick();
            }
        }
    }
}
