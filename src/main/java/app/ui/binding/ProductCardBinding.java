/*
 * Concrete data binding for a product card that maps one ContentStateModel onto sixteen located
 * views. These include the name, price and detail text, a product image with a level-indexed
 * badge, sale-status labels and a timestamp. setVariable raises bit 0x1 and invalidateAll raises
 * bit 0x2. executeBindings takes and clears these bits under the lock, derives the visibility
 * values and status booleans from the model, then writes every view in one pass. Taps on the price
 * layout send the model's action target to ActionDispatcher.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentStateModel;
import app.model7.SaleStatus;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.model.ImageType;

@SuppressWarnings("BooleanMethodIsAlwaysInverted")
public final class ProductCardBinding extends ProductCardBindingBase implements ClickAdapter.Callback {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
    	// Slots 12 to 15 are views located only by id; they are filled into the array but kept in
    	// no field.
    	viewIdToIndex.put(R.id.thumb_layout, 12);
    	viewIdToIndex.put(R.id.top_barrier, 13);
    	viewIdToIndex.put(R.id.bottom_barrier, 14);
    	viewIdToIndex.put(R.id.badge_barrier, 15);
    }

    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final ConstraintLayout badgeLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final DateTimeTextView timestampView;

    public final ClickAdapter clickCallback;

    public long dirtyFlags = -1;

    public ProductCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0, 2, 3, 4 and 5 become this class's own fields, while slot 1 and slots 6 to 11 go
        // to the base class constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdToIndex));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[10], (ImageView) bindings[1], (TextView) bindings[9], (ImageView) bindings[8]);

        nameText.setTag(null);
        saleBadge.setTag(null);
        priceLayout = ((ConstraintLayout) bindings[0]);
        priceLayout.setTag(null);
        badgeLayout = ((ConstraintLayout) bindings[2]);
        badgeLayout.setTag(null);
        titleView = ((TextView) bindings[3]);
        titleView.setTag(null);
        subtitleView = ((TextView) bindings[4]);
        subtitleView.setTag(null);
        timestampView = ((DateTimeTextView) bindings[5]);
        timestampView.setTag(null);
        priceBadge.setTag(null);
        priceText.setTag(null);
        productImage.setTag(null);
        detailText.setTag(null);
        imageBadge.setTag(null);

        setRootTag(root);
        // onItemClick ignores the id given here, so every tap dispatches the model's action
        // target.
        clickCallback = new ClickAdapter(this, 1);

        // This replaces the initial -1 with bit 0x2 alone, so the first pass attaches the listener
        // and writes every view from whatever model is present.
        invalidateAll();
    }


    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ContentStateModel contentState = this.contentState;
        // Either bit means the model must be re-read: 0x1 after setVariable and 0x2 after
        // invalidateAll.
        long contentStateDirty = dirtyFlags & 0x3L;

        CharSequence nameString = null;
        String imageUrl;
        long timestamp;
        boolean isSoldOut;
        boolean isNotForSale;
        int contentVisibility;
        int priceBadgeVisibility;
        boolean isScheduled;
        String priceString;
        String detailString;
        int imageBadgeVisibility;
        int index;
        boolean isVisibleSaleBadge;
        boolean isNotOnSale;

        if (contentStateDirty != 0L) {
            boolean priceVisible;
            boolean contentVisible;
            SaleStatus saleStatus;
            boolean isVisibleBadge;
            if (contentState != null) {
                priceVisible = contentState.isPriceVisible();
                imageUrl = contentState.getImageUrl();
                timestamp = contentState.getTimestamp();
                index = contentState.getIndex();
                isVisibleBadge = contentState.isVisibleBadge();
                isVisibleSaleBadge = contentState.isVisibleSaleBadge();
                priceString = contentState.getPriceText();
                detailString = contentState.getDetailText();
                saleStatus = contentState.getSaleStatus();
                nameString = contentState.getNameText();
                contentVisible = contentState.isContentVisible();
            } else {
                timestamp = 0L;
                saleStatus = null;
                imageUrl = null;
                priceString = null;
                detailString = null;
                nameString = null;
                contentVisible = false;
                priceVisible = false;
                index = 0;
                isVisibleBadge = false;
                isVisibleSaleBadge = false;
            }

            // flag bits recording which branch of each conditional was taken
            if (contentStateDirty != 0L) {
                dirtyFlags |= priceVisible ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= isVisibleBadge ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= contentVisible ? 0x8L : 0x4L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden badge also gives up its space in
            // the layout.
            priceBadgeVisibility = priceVisible ? 0 : 8;
            imageBadgeVisibility = isVisibleBadge ? 0 : 8;
            // For example, SOLD_OUT makes isSoldOut and isNotOnSale true and the other two false,
            // so titleView and badgeLayout get a true flag. ON_SALE makes all four false.
            isScheduled = saleStatus == SaleStatus.SCHEDULED;
            isSoldOut = saleStatus == SaleStatus.SOLD_OUT;
            isNotForSale = saleStatus == SaleStatus.NOT_FOR_SALE;
            isNotOnSale = saleStatus != SaleStatus.ON_SALE;
            // 4 is View.INVISIBLE, so the price layout keeps its space when the content is hidden.
            contentVisibility = contentVisible ? 0 : 4;
        } else {
            // This branch is reached only when no bit in 0x3 is set, and in that case the view
            // block below is skipped as well. These defaults exist only to satisfy Java's
            // definite-assignment rule.
            priceString = null;
            detailString = null;
            imageUrl = null;
            contentVisibility = 0;
            isSoldOut = false;
            isNotForSale = false;
            priceBadgeVisibility = 0;
            isNotOnSale = false;
            isScheduled = false;
            timestamp = 0L;
            isVisibleSaleBadge = false;
            index = 0;
            imageBadgeVisibility = 0;
        }
        // Every view is rewritten on either bit, even when only one model value changed.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameString);
            ViewBindingAdapter.setVisibleFlag(this.saleBadge, isVisibleSaleBadge);
            this.priceLayout.setVisibility(contentVisibility);
            ViewBindingAdapter.setVisibleFlag(this.badgeLayout, isNotOnSale);
            ViewBindingAdapter.setVisibleFlag(this.titleView, isSoldOut);
            ViewBindingAdapter.setVisibleFlag(this.subtitleView, isNotForSale);
            // The timestamp is written even while its view is hidden, so it is already current
            // once the status becomes SCHEDULED.
            this.timestampView.setTimestamp(timestamp);
            ViewBindingAdapter.setVisibleFlag(this.timestampView, isScheduled);
            this.priceBadge.setVisibility(priceBadgeVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            // The image is requested with the F_W250_H250 image type, and a null URL is passed
            // through when the model is null.
            ImageViewBindings.loadImage(this.productImage, imageUrl, ImageType.F_W250_H250, false, false);
            TextViewBindingAdapter.setText(this.detailText, detailString);
            this.imageBadge.setVisibility(imageBadgeVisibility);
            // The model's index becomes the badge drawable's level, and a null model gives level
            // 0.
            ImageViewBindings.setImageLevel(this.imageBadge, index);
        }
        // Only invalidateAll sets bit 0x2, so the listener is attached once and not on each model
        // change.
        if ((dirtyFlags & 0x2L) != 0L) {
            priceLayout.setOnClickListener(clickCallback);
        }
    }
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * variableId is not checked, so any value set here is cast to ContentStateModel.
     */
    @Override public final boolean setVariable(int variableId, Object contentState) {
        this.contentState = (ContentStateModel) contentState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    /**
     * A tap before any model is set does nothing; otherwise the model's action target is
     * dispatched.
     */
    @Override public final void onItemClick(int index, View view) {
        final ContentStateModel contentState = this.contentState;
        if (contentState != null) {
            ActionDispatcher.dispatch(contentState.getActionTarget());
        }
    }

}
