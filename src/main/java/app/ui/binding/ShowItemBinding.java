/*
 * Fills a show item layout from a ContentLabelModel: title, subtitle, artist, description and
 * extra text, an image, and a badge whose visibility follows the model. setVariable stores the
 * model and sets bit 1, and invalidateAll sets bit 2. Clicks on the whole row and on the image
 * frame come back through onItemClick, which dispatches two separate model actions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentLabelModel;
import app.binding6.ImageViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.presentation.shared.widget.ItalicCompatTextView;

/**
 * Data binding for one show item; a dirty-flag bitmask decides which views executeBindings() refreshes on each
 * pass.
 */
public final class ShowItemBinding extends ShowItemBaseBinding implements ClickAdapter.Callback {

    /**
     * Holds one resource id mapped to slot 9, so mapBindings stores that view in the last slot of
     * the ten-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1; attached to rootLayout and dispatches the model's click action.
     */
    public final ClickAdapter callbackOne;
    /**
     * Source id 2; attached to cardFrame and dispatches the model's card click action.
     */
    public final ClickAdapter callbackTwo;
    /**
     * Starts as all ones so that every branch in executeBindings() runs on the first pass, before invalidateAll() narrows
     * it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362241, 9);
    }

    public ShowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 to 9 go to the base class in the order its constructor expects; slot 0 is the
        // root layout kept here.
        super(bindingComponent, root, (ItalicCompatTextView) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7], (ImageView) bindings[2], (RoundedFrameLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraText.setTag(null);
        this.imageView.setTag(null);
        this.cardFrame.setTag(null);
        this.artistText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        this.callbackOne = new ClickAdapter(this, 1);
        this.callbackTwo = new ClickAdapter(this, 2);
        // Sets the flags to 2 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Starts null so that a null model also clears the title view.
        CharSequence title = null;
        String imageUrl;
        CharSequence subtitle;
        CharSequence description;
        CharSequence extra;
        int badgeVisibility;
        CharSequence artist;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentLabelModel contentLabelModel = this.model;
        // Bit 1: model changed, bit 2: first full bind
        if ((j & 3L) != 0L) {
            boolean badgeVisible;
            // A null model gives null for every text and for the image URL, which clears those
            // views on the next refresh.
            if (contentLabelModel != null) {
                artist = contentLabelModel.getArtist();
                imageUrl = contentLabelModel.getImageUrl();
                subtitle = contentLabelModel.getSubtitle();
                badgeVisible = contentLabelModel.isBadgeVisible();
                description = contentLabelModel.getDescription();
                title = contentLabelModel.getTitle();
                extra = contentLabelModel.getExtra();
            } else {
                badgeVisible = false;
                extra = null;
                imageUrl = null;
                subtitle = null;
                description = null;
                artist = null;
            }
            if ((j & 3L) != 0L) {
                j |= badgeVisible ? 8L : 4L;
            }
            // A null model hides the badge.
            badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
        } else {
            // Reached only when mask 3 fails, and the refresh below is skipped in that case.
            badgeVisibility = 0;
            extra = null;
            imageUrl = null;
            subtitle = null;
            artist = null;
            description = null;
        }
        // For example, setVariable alone gives j = 1, which passes this mask but not the listener
        // mask below. The texts and image refresh while the listeners stay as they were.
        if ((3L & j) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.durationBadge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.extraText, extra);
            // The image is reloaded with the F_W250_H250 type on every model change; when the
            // model is null, a null URL is passed through.
            ImageViewBindings.loadImage(this.imageView, imageUrl, ImageType.F_W250_H250, false, false);
            TextViewBindingAdapter.setText(this.artistText, artist);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // Bit 2 comes only from invalidateAll, which the constructor calls, so the listeners are
        // attached on the first pass.
        if ((j & 2L) != 0L) {
            this.rootLayout.setOnClickListener(this.callbackOne);
            this.cardFrame.setOnClickListener(this.callbackTwo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which also passes mask 3, so a full bind refreshes
            // every view too.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so model changes appear only after setVariable is called
        // again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and the value is cast, so a value of another type throws
        // ClassCastException.
        this.model = (ContentLabelModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 7 is passed as the variable id for change notification; requestRebind() then asks for a rebind.
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids other than 1 and 2 do nothing, and with no model set both clicks are dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ContentLabelModel contentLabelModel = this.model;
                if (contentLabelModel != null) {
                    ActionDispatcher.dispatch(contentLabelModel.getCardClickAction());
                }
            }
        } else {
            ContentLabelModel contentLabelModel2 = this.model;
            if (contentLabelModel2 != null) {
                ActionDispatcher.dispatch(contentLabelModel2.getClickAction());
            }
        }
    }
}
