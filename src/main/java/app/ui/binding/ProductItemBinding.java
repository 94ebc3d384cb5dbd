/*
 * Binds a list row showing prices, texts, a rating, a cover image and sale-status sections to a
 * TrackState model. setVariable stores the model, sets bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the bits under the object lock, reads every model value once,
 * derives sale-status flags, then writes texts, visibility flags, a timestamp, an image and a
 * rating into the views. Click listeners are attached only on a full rebind and lead back into
 * onItemClick, which calls one of three model methods chosen by callback id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.TextViewStyleBindings;
import app.binding6.ViewBindingAdapter;
import app.model7.SaleStatus;
import app.listeners.ClickAdapter;
import app.model4.TrackState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.model.ImageType;

public final class ProductItemBinding extends ReviewBaseBinding implements ClickAdapter.Callback {

    /**
     * Views that have ids but no expressions; mapBindings places them at indices 18 and 19 of the
     * 20-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickAdapter clickCallback;
    public final ClickAdapter secondCallback;
    public final ClickAdapter thirdCallback;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText2;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final DateTimeTextView timestampText;
    @NonNull
    public final ImageView statusImage;
    /**
     * Pending-work bits, read and cleared together under synchronized(this) in executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364266, 18);
        sViewsWithIds.put(2131362084, 19);
    }

    public ProductItemBinding(
            final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Twenty slots: the constructor reads indices 0 to 17, and 18 and 19 are filled from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ProductItemBinding(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives the views it declares as fields, among them backButton,
        // titleText, shareButton, coverImage and ratingBar, each picked by its slot in the array.
        super(bindingComponent, root,
                (ImageButton) bindings[17],
                (TextView) bindings[12],
                (ImageButton) bindings[9],
                (TextView) bindings[14],
                (TextView) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[13],
                (ImageView) bindings[1],
                (TextView) bindings[10],
                (RatingBar) bindings[11],
                (TextView) bindings[15]);
        // All bits are set while the fields are assigned; invalidateAll at the end replaces this
        // with 0x2.
        mDirtyFlags = -1L;
        // Each setTag(null) clears the tag mapBindings used to locate the view.
        backButton.setTag(null);
        titleText.setTag(null);
        shareButton.setTag(null);
        dateText.setTag(null);
        authorText.setTag(null);
        countText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        detailLayout = (ConstraintLayout) bindings[2];
        detailLayout.setTag(null);
        nameText = (TextView) bindings[3];
        nameText.setTag(null);
        priceText2 = (TextView) bindings[4];
        priceText2.setTag(null);
        infoLayout = (LinearLayout) bindings[5];
        infoLayout.setTag(null);
        timestampText = (DateTimeTextView) bindings[6];
        timestampText.setTag(null);
        statusImage = (ImageView) bindings[8];
        statusImage.setTag(null);
        priceText.setTag(null);
        coverImage.setTag(null);
        descriptionText.setTag(null);
        ratingBar.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // The ids chosen here drive onItemClick. clickCallback (id 2, share button) calls select,
        // secondCallback (id 3, back button) calls reset, and thirdCallback (id 1, row root) calls
        // clear.
        clickCallback = new ClickAdapter(this, 2);
        secondCallback = new ClickAdapter(this, 3);
        thirdCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // variableId is ignored; whatever is passed is cast to TrackState and becomes the model.
        this.viewModelHolder = (TrackState) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Flags: 0x1 model, 0x2 full rebind.
        final long MvDuration;
        final String MvDateUpdated;
        final String ModelFooterStr;
        final String MvCustomImgs;
        final SaleStatus ModelStatus;
        final boolean MvType;
        final boolean MvSelected;
        final boolean MvItemTitle;
        final boolean MvFooter;
        final boolean MvOrders;
        final String MvLabel;
        final boolean MvPriceWithUnitText;
        final float ModelAspectRatio;
        final CharSequence ModelDescription;
        final boolean MvVerified;
        final boolean ModelStartUpdateTimeDiff;
        // Read once into a local, so every getter below is called on the same model even if
        // setVariable runs during the pass.
        final TrackState Model = viewModelHolder;
        // 0x3 covers both a model change and a full rebind, so the first pass after invalidateAll
        // also reads the model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                // read model.duration
                MvDuration = Model.getDuration();
                MvDateUpdated = Model.getPath();
                ModelFooterStr = Model.getKey();
                MvCustomImgs = Model.getName();
                ModelStatus = Model.getLanguage();
                MvType = Model.getEvents();
                MvSelected = Model.isMuted();
                MvItemTitle = Model.isForced();
                MvFooter = Model.isDefault();
                MvOrders = Model.getCacheDuration();
                MvLabel = Model.getPriceWithCurrency();
                // read model.priceWithUnitText
                MvPriceWithUnitText = Model.getPriceWithUnitText();
                ModelAspectRatio = Model.getVolume();
                // read model.description
                ModelDescription = Model.getDescription();
                MvVerified = Model.isEnabled();
                ModelStartUpdateTimeDiff = Model.getHeight();
            } else {
                // With no model every value falls back to zero, null or false. Texts are cleared,
                // and among the flags below only the detailLayout one turns true.
                MvDuration = 0;
                MvDateUpdated = null;
                ModelFooterStr = null;
                MvCustomImgs = null;
                ModelStatus = null;
                MvType = false;
                ModelAspectRatio = 0;
                MvSelected = false;
                MvItemTitle = false;
                MvFooter = false;
                MvOrders = false;
                MvLabel = null;
                MvPriceWithUnitText = false;
                ModelDescription = null;
                MvVerified = false;
                ModelStartUpdateTimeDiff = false;
            }
        } else {
            // These defaults never reach the views, since every write of a model value sits under
            // the same 0x3 mask.
            MvDuration = 0;
            MvDateUpdated = null;
            ModelFooterStr = null;
            MvCustomImgs = null;
            ModelStatus = null;
            MvType = false;
            ModelAspectRatio = 0;
            MvSelected = false;
            MvItemTitle = false;
            MvFooter = false;
            MvOrders = false;
            MvLabel = null;
            MvPriceWithUnitText = false;
            ModelDescription = null;
            MvVerified = false;
            ModelStartUpdateTimeDiff = false;
        }
        final boolean ModelStatusEqualsSCHEDULED;
        final boolean ModelStatusEqualsSOLD_OUT;
        final boolean ModelStatusEqualsNOT_FOR_SALE;
        if ((dirtyFlags & 0x3L) != 0) {
            // Reference comparison is enough for enum constants. Example: status SOLD_OUT gives
            // true for nameText only among these three, and detailLayout also gets true because
            // the status is not ON_SALE. A null status gives false for all three but true for
            // detailLayout.
            ModelStatusEqualsSCHEDULED = (ModelStatus) == (SaleStatus.SCHEDULED);
            ModelStatusEqualsSOLD_OUT = (ModelStatus) == (SaleStatus.SOLD_OUT);
            ModelStatusEqualsNOT_FOR_SALE = (ModelStatus) == (SaleStatus.NOT_FOR_SALE);
        } else {
            ModelStatusEqualsSCHEDULED = false;
            ModelStatusEqualsSOLD_OUT = false;
            ModelStatusEqualsNOT_FOR_SALE = false;
        }
        final boolean ModelStatusNotEqualsONSALE;
        if ((dirtyFlags & 0x3L) != 0) {
            ModelStatusNotEqualsONSALE = (ModelStatus) != (SaleStatus.ON_SALE);
        } else {
            ModelStatusNotEqualsONSALE = false;
        }
        // Listeners and the strike-through style depend on nothing from the model, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.secondCallback);
            TextViewStyleBindings.setStrikeThrough(this.titleText);
            this.shareButton.setOnClickListener(this.clickCallback);
            this.rootLayout.setOnClickListener(this.thirdCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, MvLabel);
            ViewBindingAdapter.setVisibleFlag(this.titleText, MvSelected);
            ViewBindingAdapter.setVisibleFlag(this.shareButton, MvVerified);
            TextViewBindingAdapter.setText(this.dateText, MvDateUpdated);
            ViewBindingAdapter.setVisibleFlag(this.dateText, MvPriceWithUnitText);
            ViewBindingAdapter.setVisibleFlag(this.authorText, MvOrders);
            ViewBindingAdapter.setVisibleFlag(this.countText, MvItemTitle);
            ViewBindingAdapter.setVisibleFlag(this.detailLayout, ModelStatusNotEqualsONSALE);
            ViewBindingAdapter.setVisibleFlag(this.nameText, ModelStatusEqualsSOLD_OUT);
            ViewBindingAdapter.setVisibleFlag(this.priceText2, ModelStatusEqualsNOT_FOR_SALE);
            ViewBindingAdapter.setVisibleFlag(this.infoLayout, ModelStatusEqualsSCHEDULED);
            this.timestampText.setTimestamp(MvDuration);
            ViewBindingAdapter.setVisibleFlag(this.statusImage, MvType);
            TextViewBindingAdapter.setText(this.priceText, MvCustomImgs);
            // getKey supplies the string loaded into coverImage at the fixed F_W250_H250 image
            // type.
            ImageViewBindings.loadImage(this.coverImage, ModelFooterStr, ((ImageType.F_W250_H250)), (false), (false));
            TextViewBindingAdapter.setText(this.descriptionText, ModelDescription);
            final RatingBar bar = this.ratingBar;
            // The rating is set only when it differs from what the bar already shows, so an
            // unchanged model does not call setRating again; with no model the target is 0.
            if (bar.getRating() != ModelAspectRatio) {
                bar.setRating(ModelAspectRatio);
            }
            ViewBindingAdapter.setVisibleFlag(this.ratingBar, ModelStartUpdateTimeDiff);
            ViewBindingAdapter.setVisibleFlag(this.footerText, MvFooter);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing any pending bits, since executeBindings
            // treats 0x2 as covering the model branches too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(final int position, final View target) {
        // Unknown ids fall through with no action, and a null model also makes each case do
        // nothing.
        switch (position) {
            case 1: {
                // model.clear()
                final TrackState model = this.viewModelHolder;
                if (model != null) {
                    model.clear();
                }
                break;
            }
            case 2: {
                // model.select()
                final TrackState model = this.viewModelHolder;
                if (model != null) {
                    model.select();
                }
                break;
            }
            case 3: {
                // model.reset()
                final TrackState model = this.viewModelHolder;
                if (model != null) {
                    model.reset();
                }
                break;
            }
        }
    }
}
