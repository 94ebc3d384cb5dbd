/*
 * Binds one list row to a ContentPlaybackModel. The constructor maps and untags the views and
 * schedules a full rebind, setVariable stores a new item and marks it dirty, and executeBindings
 * later copies the item's texts, visibility flags, timestamp, image and rating onto the views.
 * These methods share mDirtyFlags, which is always accessed under the object's lock. Two
 * ClickAdapter callbacks send taps on the row and on its button to onItemClick, which forwards
 * them to the item bound at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.TextViewStyleBindings;
import app.binding6.ViewBindingAdapter;
import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import app.listeners.ClickAdapter;
import app.model4.ContentPlaybackModel;
import app.model7.SaleStatus;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ShowListItemBinding extends ShowItemBindingBase implements ClickAdapter.Callback {

    /**
     * Maps the ids of views that carry no binding tag to array slots 17 and 18, so mapBindings can
     * still place them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Created once in the constructor; their ids 1 and 2 match the two cases in onItemClick.
     */
    public final ClickAdapter mCallback1;
    public final ClickAdapter mCallback2;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final DateTimeTextView timeView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout infoLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131364266, 17);
        sViewsWithIds.put(2131362084, 18);
    }

    public ShowListItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 19 slots, indices 0 to 18, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ShowListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[16], (TextView) bindings[11], (TextView) bindings[13],
                (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[12], (ImageView) bindings[1],
                (TextView) bindings[9], (RatingBar) bindings[10], (TextView) bindings[14]);
        // Views without binding expressions; only their types are checked.
        LinearLayoutCompat buttonContainer = (LinearLayoutCompat) bindings[18];
        RoundedFrameLayout imageFrame = (RoundedFrameLayout) bindings[17];
        // All bits are set here, but invalidateAll at the end replaces this with 2, so the first
        // pass takes the full path.
        this.mDirtyFlags = -1L;
        // Clearing each tag removes the layout marker that mapBindings matched when it filled the
        // array.
        this.button.setTag(null);
        this.strikeTextView.setTag(null);
        this.subTextView.setTag(null);
        this.labelView.setTag(null);
        this.extraLabelView.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        cardLayout = (ConstraintLayout) bindings[2];
        cardLayout.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[4];
        subtitleView.setTag(null);
        infoLayout = (LinearLayout) bindings[5];
        infoLayout.setTag(null);
        timeView = (DateTimeTextView) bindings[6];
        timeView.setTag(null);
        imageView = (ImageView) bindings[8];
        imageView.setTag(null);
        this.descriptionView.setTag(null);
        this.thumbnailView.setTag(null);
        this.priceText.setTag(null);
        this.ratingBar.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(root);
        mCallback1 = new ClickAdapter(this, 1);
        mCallback2 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    // Dirty flag bit 1: item changed; bit 2: full rebind.
    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A setVariable call that arrives during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        long flags = 0L;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentPlaybackModel item = this.item;
        // Either bit makes the item values be read again: flags 2 from invalidateAll gives 2, and
        // flags 1 from setVariable gives 1.
        long dirtyBits = 3L & flags;
        String strikeText = null;
        boolean strikeTextVisible = false;
        String subText = null;
        boolean subTextVisible = false;
        boolean labelVisible = false;
        boolean extraLabelVisible = false;
        boolean isScheduled = false;
        boolean isSoldOut = false;
        boolean isNotForSale = false;
        boolean notOnSale = false;
        String description = null;
        String image = null;
        boolean imageVisible = false;
        boolean statusVisible = false;
        CharSequence price = null;
        float rating = 0.0F;
        boolean ratingVisible = false;
        long timestamp = 0L;
        SaleStatus state = null;
        if (dirtyBits != 0L) {
            if (item != null) {
                image = item.getImageUrl();
                labelVisible = item.isLabelVisible();
                statusVisible = item.isStatusVisible();
                timestamp = item.getTimestamp();
                strikeTextVisible = item.isStrikeTextVisible();
                extraLabelVisible = item.isExtraLabelVisible();
                description = item.getDescription();
                strikeText = item.getStrikeText();
                price = item.getPrice();
                subTextVisible = item.isSubTextVisible();
                state = item.getSaleStatus();
                imageVisible = item.isImageVisible();
                subText = item.getSubText();
                ratingVisible = item.isRatingVisible();
                rating = item.getRating();
            }

            isScheduled = SaleStatus.SCHEDULED == state;
            isSoldOut = SaleStatus.SOLD_OUT == state;
            isNotForSale = SaleStatus.NOT_FOR_SALE == state;
            // Unlike the three equality checks, this is also true for a null state. A null item,
            // which leaves every local at its default, still passes true for cardLayout and false
            // for the other three status views.
            notOnSale = state != SaleStatus.ON_SALE;
        }

        // Listeners and strike-through styling do not depend on the item, so they are applied only
        // on a full rebind.
        if ((flags & 2L) != 0L) {
            this.button.setOnClickListener(this.mCallback2);
            TextViewStyleBindings.setStrikeThrough(this.strikeTextView);
            this.container.setOnClickListener(this.mCallback1);
        }

        if (dirtyBits != 0L) {
            TextViewBindingAdapter.setText(this.strikeTextView, strikeText);
            ViewBindingAdapter.setVisibleFlag(this.strikeTextView, strikeTextVisible);
            TextViewBindingAdapter.setText(this.subTextView, subText);
            ViewBindingAdapter.setVisibleFlag(this.subTextView, subTextVisible);
            ViewBindingAdapter.setVisibleFlag(this.labelView, labelVisible);
            ViewBindingAdapter.setVisibleFlag(this.extraLabelView, extraLabelVisible);
            // Example: SOLD_OUT passes true to cardLayout and titleView and false to subtitleView
            // and infoLayout, while ON_SALE passes false to all four.
            ViewBindingAdapter.setVisibleFlag(this.cardLayout, notOnSale);
            ViewBindingAdapter.setVisibleFlag(this.titleView, isSoldOut);
            ViewBindingAdapter.setVisibleFlag(this.subtitleView, isNotForSale);
            ViewBindingAdapter.setVisibleFlag(this.infoLayout, isScheduled);
            this.timeView.setTimestamp(timestamp);
            ViewBindingAdapter.setVisibleFlag(this.imageView, imageVisible);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            // Always uses the fixed 250 by 250 image type with both trailing flags false; a null
            // URL is passed on as it is.
            ImageViewBindings.loadImage(this.thumbnailView, image, ImageType.F_W250_H250, false, false);
            TextViewBindingAdapter.setText(this.priceText, price);
            // Compares first, so an unchanged rating does not call setRating again.
            float currentRating = this.ratingBar.getRating();
            if (currentRating != rating) {
                this.ratingBar.setRating(rating);
            }

            ViewBindingAdapter.setVisibleFlag(this.ratingBar, ratingVisible);
            ViewBindingAdapter.setVisibleFlag(this.statusView, statusVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending item bit. The full path still reads the item
            // again, because dirtyBits includes bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Binds the given item and schedules a rebind.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is used here; returning false tells the caller that other variables
        // do not belong to this layout.
        if (variableId != 7) {
            return false;
        }
        this.item = (ContentPlaybackModel) variable;
        synchronized(this) {
            // OR keeps any pending full-rebind bit, so an item set before the first pass still
            // gets the listener setup.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1:
                // The item is read at click time, so a tap goes to whichever item is bound now,
                // and a tap with no item bound does nothing.
                ContentPlaybackModel item = this.item;
                if (item != null) {
                    item.onClick();
                }
                break;
            case 2:
                item = this.item;
                if (item != null) {
                    item.onButtonClick();
                }
                break;
        }

    }
}
