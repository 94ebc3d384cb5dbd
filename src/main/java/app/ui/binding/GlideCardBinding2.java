/*
 * Fills a product card from one PlayerActions model and routes its taps back to that model.
 * setVariable stores the model and sets dirty bit 0x2, and invalidateAll sets bit 0x1.
 * executeBindings snapshots and clears the flags under the lock, copies every model value into the
 * views, and attaches the click adapters only when bit 0x1 was set. The two adapters are built
 * with source ids 1 and 2, which onItemClick tells apart, and it reads whatever model is current
 * at tap time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import co.dalleno.common.ui.widget.GlideImageView;
import player.PlayerActions;

/**
 * Binding of layout discover_item_promotion_product_item_view (a promotion section's product card) over its
 * [PlayerActions] model: the product's image, name, price, discount (while loading) and coupon (unless full-screen),
 * its seller's picture and name. A tap on the card opens the product (pausePlayback), on the seller the seller's
 * page (startPlayback).
 */
public class GlideCardBinding2 extends UserCardBinding3 implements ClickAdapter.Callback {

    /**
     * Bit 0x1 is a full rebind that attaches the listeners; bit 0x2 is a new model. After
     * construction the flags are 0x1, and setVariable makes them 0x3. One executeBindings then
     * binds values and listeners and leaves 0. A later setVariable gives 0x2, which rebinds the
     * values while the listeners stay.
     */
    public long mDirtyFlags = -1L;
    private final ClickAdapter cardClick = new ClickAdapter(this, 1);
    private final ClickAdapter sellerClick = new ClickAdapter(this, 2);

    public GlideCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private GlideCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (GlideImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (GlideImageView) bindings[6], (TextView) bindings[7]);
        // Slots 1 to 7 are the tagged views mapBindings found; clearing their tags leaves slot 0,
        // the root, for setRootTag.
        for (int i = 1; i < 8; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id is not checked: any value is cast to PlayerActions.
        this.model = (PlayerActions) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerActions m = model;
        // With no model the views keep what they last showed, and only the listeners may be set.
        if (m != null) {
            ImageViewBindings.setImageUrl(coverImage, m.getTitle());
            TextViewBindingAdapter.setText(titleText, m.getDescription());
            TextViewBindingAdapter.setText(subtitleText, m.getSource());
            ViewBindingAdapter.setVisibleFlag(subtitleText, m.isLoading());
            TextViewBindingAdapter.setText(infoText, m.getThumbnailUrl());
            ImageViewBindings.setImageUrl(avatarImage, m.getVideoUrl());
            TextViewBindingAdapter.setText(nameText, m.getAuthor());
            TextViewBindingAdapter.setText(footerText, m.getQuality());
            ViewBindingAdapter.setVisibleFlag(footerText, !m.isFullscreen());
        }
        if ((dirty & 0x1L) != 0) {
            getRoot().setOnClickListener(cardClick);
            avatarImage.setOnClickListener(sellerClick);
            nameText.setOnClickListener(sellerClick);
        }
    }

    @Override
    public void onItemClick(int sourceId, View view) {
        PlayerActions m = model;
        if (m == null) return;
        if (sourceId == 1) m.pausePlayback();
        else m.startPlayback();
    }
}
