/*
 * Data binding for a card that shows an image, a name and a label, plus a title view whose
 * visibility follows the model's selected state. setVariable stores a ContentActionListModel and
 * sets bit 1, and invalidateAll sets bit 2 for a full bind. executeBindings reads the model under
 * mask 3 and attaches the card's click listener and the image placeholder only on bit 2. Clicks go
 * back to the model through onItemClick.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.ContentActionListModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class GlideCardBinding extends TextLabelBinding implements ClickAdapter.Callback {

    /**
     * Source id 1; attached to cardLayout.
     */
    public final ClickAdapter callback;
    /**
     * Bit 1 means a new model and bit 2 a full bind; the constructor's invalidateAll sets the
     * flags to 2 before any pass.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RoundedConstraintLayout cardLayout;

    @NonNull
    public final GlideImageView imageView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public GlideCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots and no id map: slot 0 is the root layout, slots 1 to 4 hold the card, image,
        // title and subtitle, and slot 5 holds the label passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private GlideCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        cardLayout = (RoundedConstraintLayout) bindings[1];
        cardLayout.setTag(null);
        imageView = (GlideImageView) bindings[2];
        imageView.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[4];
        subtitleText.setTag(null);
        labelView.setTag(null);
        setRootTag(root);
        callback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String imageUrl;
        String subtitle;
        String labelText;
        boolean isTitleVisible;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentActionListModel contentListModel = this.model;
        // With no relevant bit or a null model, every value falls back to null or false, so a null
        // model clears both texts and hides the title view. subtitleText receives getName,
        // labelView receives getLabel, and the title view's visibility comes from isSelected.
        if ((j & 3L) == 0L || contentListModel == null) {
            imageUrl = null;
            subtitle = null;
            labelText = null;
            isTitleVisible = false;
        } else {
            subtitle = contentListModel.getName();
            imageUrl = contentListModel.getImageUrl();
            labelText = contentListModel.getLabel();
            isTitleVisible = contentListModel.isSelected();
        }
        // The click listener and image placeholder are set once, on the first full bind
        if ((j & 2L) != 0L) {
            cardLayout.setOnClickListener(this.callback);
            // On a full bind the image view is first given a null URL with the F_W250_H250 type
            // and both flags false; the setImageUrl call below then applies the model's URL in the
            // same pass.
            ImageViewBindings.loadImage(this.imageView, (String) null, ImageType.F_W250_H250, false, false);
        }
        // Mask 3 passes for both a model change and a full bind, so a first bind with j = 2 and a
        // non-null model already shows its data.
        if ((3L & j) != 0L) {
            ImageViewBindings.setImageUrl(this.imageView, imageUrl);
            ViewBindingAdapter.setVisibleFlag(this.titleText, isTitleVisible);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.labelView, labelText);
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
            // Replaces any pending bits with 2, which passes both masks in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the model only appear after
        // setVariable is called again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and the value is cast, so a value of another type throws
        // ClassCastException; a null clears the views on the next pass.
        this.model = (ContentActionListModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The source id is ignored, and with no model set the click is dropped.
        ContentActionListModel item = this.model;
        if (item != null) {
            item.onClick();
        }
    }
}
