/*
 * Fills a product card row from a ProductItemViewModel with texts, visibilities, drawables, a
 * remote image, a badge level and a price colour, and handles clicks on the card and its avatar
 * frame. setVariable stores the model and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings reads every value straight from the model whenever either bit is set, since no
 * LiveData is registered and onFieldChange never reports a change. Click listeners are attached
 * only on the 0x2 pass, and onItemClick dispatches by callback id to the model's root or avatar
 * handler.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding6.ImageViewBindings;
import app.bindingadapters.ViewBindings;
import app.listeners.ClickAdapter;
import app.ui.product.ProductItemViewModel;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;

public final class ProductCardBindingImpl extends CircleAvatarItemBinding implements ClickAdapter.Callback {
    /**
     * Four view ids are sent to slots 13 to 16, so mapBindings captures views that have no binding
     * expression alongside the tagged ones.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363564, 13);
        sViewsWithIds.put(2131363761, 14);
        sViewsWithIds.put(2131364394, 15);
        sViewsWithIds.put(2131364037, 16);
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = (-1L);
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView markerView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    public final ClickAdapter clickCallback;
    public final ClickAdapter selectCallback;

    public ProductCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 to 12 are tagged views, and 13 to 16 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ProductCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass receives slots 8, 6, 4, 5, 1, 10, 9 and 7, and this class's own fields
        // take 0, 2, 3, 11 and 12.
        super(bindingComponent, root, (TextView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[4], (TextView) bindings[5], (CircleFrameLayout) bindings[1], (ImageView) bindings[10], (ConstraintLayout) bindings[9], (TextView) bindings[7]);
        final TextView nameView = (TextView) bindings[8];
        final ImageView avatarImage = (ImageView) bindings[6];
        final ConstraintLayout headerLayout = (ConstraintLayout) bindings[13];
        final ImageView badgeImage = (ImageView) bindings[4];
        final View underlineView = (View) bindings[14];
        final TextView subtitleView = (TextView) bindings[5];
        final ConstraintLayout footerLayout = (ConstraintLayout) bindings[16];
        final CircleFrameLayout avatarFrame = (CircleFrameLayout) bindings[1];
        final ImageView iconImage = (ImageView) bindings[10];
        final ConstraintLayout contentLayout = (ConstraintLayout) bindings[9];
        final View shadowView = (View) bindings[15];
        // Nulling the tags on inherited and own views clears the layout tags that mapBindings
        // read; the id-mapped slots 13 to 16 are not touched.
        this.nameView.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.markerView = (TextView) bindings[11];
        this.markerView.setTag(null);
        this.priceView = (TextView) bindings[12];
        this.priceView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.badgeView = (ImageView) bindings[3];
        this.badgeView.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarFrame.setTag(null);
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // The ids match the cases in onItemClick: selectCallback (1) is attached to rootLayout and
        // clickCallback (2) to avatarFrame.
        clickCallback = new ClickAdapter(this, 2);
        selectCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits; 0x2 alone passes both masks in
                // executeBindings, so it forces a full rebind, listeners included.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // variableId isn't checked: any object is cast to ProductItemViewModel, and a different
        // type throws ClassCastException.
        this.userItem = (ProductItemViewModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an update during the pass schedules
        // a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String UserItemPriceLiveData = null;
        boolean UserItemIsNameVisibleLiveData = false;
        String UserItemNameLiveDataGetValue = null;
        boolean UserItemIsLabelVisibleLiveData = false;
        String UserItemImageUrl = null;
        boolean UserItemIsBadgeVisibleLiveData = false;
        String UserItemSubtitleLiveDataGetValue = null;
        int getBadgeLevel = 0;
        String UserItemLabelLiveDataGetValue = null;
        boolean UserItemIsContentVisibleLiveData = false;
        Drawable UserItemAvatarDrawableLiveData = null;
        boolean UserItemIsPriceVisibleLiveData = false;
        Drawable UserItemIconLiveData = null;
        int getPriceColor = 0;
        ProductItemViewModel userItem = this.userItem;
        // Example: setVariable sets 0x1, and 0x1 & 0x3 is nonzero, so all values are re-read and
        // reapplied; 0x1 & 0x2 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null userItem each value keeps its default: null texts and drawables,
                // false for every visibility, badge level 0 and price colour 0.
                if (userItem != null) {
                    // read userItem.getPrice()
                    UserItemPriceLiveData = userItem.getPrice();
                    // read userItem.isNameVisible()
                    UserItemIsNameVisibleLiveData = userItem.isNameVisible();
                    // read userItem.getName()
                    UserItemNameLiveDataGetValue = userItem.getName();
                    // read userItem.isLabelVisible()
                    UserItemIsLabelVisibleLiveData = userItem.isLabelVisible();
                    // read userItem.getImageUrl()
                    UserItemImageUrl = userItem.getImageUrl();
                    // read userItem.isBadgeVisible()
                    UserItemIsBadgeVisibleLiveData = userItem.isBadgeVisible();
                    // read userItem.getSubtitle()
                    UserItemSubtitleLiveDataGetValue = userItem.getSubtitle();
                    // read userItem.getBadgeLevel()
                    getBadgeLevel = userItem.getBadgeLevel();
                    // read userItem.getAvatarDrawable()
                    UserItemAvatarDrawableLiveData = userItem.getAvatarDrawable();
                    // read userItem.getLabel()
                    UserItemLabelLiveDataGetValue = userItem.getLabel();
                    // read userItem.isContentVisible()
                    UserItemIsContentVisibleLiveData = userItem.isContentVisible();
                    // read userItem.isPriceVisible()
                    UserItemIsPriceVisibleLiveData = userItem.isPriceVisible();
                    // read userItem.getIcon()
                    UserItemIconLiveData = userItem.getIcon();
                    // read userItem.getPriceColor()
                    getPriceColor = userItem.getPriceColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.nameView, UserItemNameLiveDataGetValue);
                ViewBindings.setVisibleIf(this.nameView, UserItemIsNameVisibleLiveData);
                this.avatarImage.setImageDrawable(UserItemAvatarDrawableLiveData);
                ViewBindings.setVisibleIf(this.badgeImage, UserItemIsBadgeVisibleLiveData);
                ViewBindings.setVisibleIf(this.markerView, UserItemIsLabelVisibleLiveData);
                TextViewBindingAdapter.setText(this.priceView, UserItemPriceLiveData);
                // The colour is a packed ARGB int, so the default 0 from a null model gives fully
                // transparent text.
                this.priceView.setTextColor(getPriceColor);
                ViewBindings.setVisibleIf(this.priceView, UserItemIsPriceVisibleLiveData);
                ImageViewBindings.loadImage(this.iconView, UserItemImageUrl, ImageType.F_W130_H130, false, true);
                ImageViewBindings.setImageLevel(this.badgeView, getBadgeLevel);
                TextViewBindingAdapter.setText(this.subtitleView, UserItemSubtitleLiveDataGetValue);
                this.iconImage.setImageDrawable(UserItemIconLiveData);
                // iconImage's visibility follows isPriceVisible, the same value used for
                // priceView, so the icon and the price show and hide together.
                ViewBindings.setVisibleIf(this.iconImage, UserItemIsPriceVisibleLiveData);
                ViewBindings.setVisibleIf(this.contentLayout, UserItemIsContentVisibleLiveData);
                TextViewBindingAdapter.setText(this.labelView, UserItemLabelLiveDataGetValue);
        }
        // Only the full-rebind bit attaches listeners, so they are set once; the handlers read
        // this.userItem at click time and see whichever model is current.
        if ((dirtyFlags & 0x2L) != 0) {
                this.rootLayout.setOnClickListener(this.selectCallback);
                this.avatarFrame.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Case 1 matches the id of selectCallback (rootLayout) and case 2 that of clickCallback
        // (avatarFrame); other ids and a null model do nothing.
        switch (position) {
            case 1: {
                ProductItemViewModel userItem = this.userItem;
                if (userItem != null) {
                    userItem.onRootClick();
                }
                break;
            }
            case 2: {
                ProductItemViewModel userItem_1 = this.userItem;
                if (userItem_1 != null) {
                    userItem_1.onAvatarClick();
                }
                break;
            }
        }
    }
}
