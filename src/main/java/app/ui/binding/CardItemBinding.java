/*
 * Concrete binding that fills a card row from an InfoModel: several texts, an icon loaded from a
 * URL, a thumbnail image level, two visibility flags and a click listener on the root. setVariable
 * stores the model and sets dirty bit 1, and invalidateAll sets bit 2; each requests a rebind.
 * executeBindings later reads and clears the bits under the object lock and pushes model values to
 * the views. The root's listener is a ClickAdapter with this binding as callback, and onItemClick
 * forwards to the model's onClick when a model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import info.InfoModel;

import co.dalleno.common.ui.model.ImageType;

public final class CardItemBinding extends InfoBinding implements ClickAdapter.Callback {

    /**
     * Maps layout view ids to slots in the bindings array so that mapBindings also records views
     * that carry no binding expression. Slots 10 to 13 are filled this way, and the constructor
     * does not read them.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131364267, 10);
        viewIdMap.put(2131364291, 11);
        viewIdMap.put(2131364284, 12);
        viewIdMap.put(2131364539, 13);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final TextView titleView;

    public final ClickAdapter clickListener;

    /**
     * Bit field of pending work: value 1 means the model changed and value 2 means a full
     * invalidation. It starts with every bit set, but the constructor's invalidateAll replaces
     * that with 2.
     */
    public long dirtyFlags = -1;

    public CardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 14 slots: 0 to 9 hold views the constructor casts, and 10 to 13
        // come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    // Receives the views mapped from the layout
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives six views from slots 2 to 7, in its own parameter order. Slots
        // 0, 1, 8 and 9 become this class's own fields.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
            (ImageView) bindings[2], (TextView) bindings[7], (LinearLayout) bindings[6]);
        // Each bound view's tag is reset to null once the views have been located by mapping.
        nameText.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        iconView = (ImageView) bindings[1];
        iconView.setTag(null);

        titleView = (TextView) bindings[8];
        titleView.setTag(null);

        subtitleView = (AppCompatTextView) bindings[9];
        subtitleView.setTag(null);

        priceText.setTag(null);
        dateText.setTag(null);
        thumbnailImage.setTag(null);
        statusText.setTag(null);
        infoContainer.setTag(null);

        // Links the root view to this binding so that DataBindingUtil.getBinding on the root
        // returns it.
        setRootTag(root);

        // Built once, with this binding as callback and id 1; executeBindings installs it on the
        // root layout.
        clickListener = new ClickAdapter(this, 1);
        // Sets dirty bit 2 and requests a rebind, so the first executeBindings both fills the
        // views and installs the click listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and zeroed under the lock. A setVariable racing with this pass
        // either lands in this copy or sets a bit for the next pass, so no change is lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        InfoModel infoModel = this.infoModel;

        // True when the model changed or everything was invalidated. Example: after construction
        // the flags are 2, and a setVariable makes them 3. This pass sees 3, so it binds the views
        // and, because bit 2 is set, the listener too.
        boolean modelDirty = (flags & 0x3L) != 0L;
        String iconUrl;
        String statusLabel;
        String subtitleLabel;
        String titleLabel;
        int thumbnailLevel;
        String priceLabel;
        boolean subtitleVisible;
        String dateLabel;
        boolean infoVisible;
        String nameLabel;
        // A dirty pass with no model still runs the view updates below, with null texts, false
        // flags and level 0.
        if (modelDirty && infoModel != null) {
            iconUrl = infoModel.getIconUrl();
            statusLabel = infoModel.getStatus();
            subtitleLabel = infoModel.getSubtitle();
            titleLabel = infoModel.getTitle();
            thumbnailLevel = infoModel.getThumbnailLevel();
            priceLabel = infoModel.getPrice();
            subtitleVisible = infoModel.isSubtitleVisible();
            dateLabel = infoModel.getDate();
            nameLabel = infoModel.getName();
            infoVisible = infoModel.isInfoVisible();
        } else {
            iconUrl = null;
            infoVisible = false;
            thumbnailLevel = 0;
            subtitleVisible = false;
            nameLabel = null;
            statusLabel = null;
            subtitleLabel = null;
            titleLabel = null;
            priceLabel = null;
            dateLabel = null;
        }

        // Every view is rewritten on each dirty pass; nothing checks per field, so an unchanged
        // value is set again.
        if (modelDirty) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, nameLabel);
            ImageViewBindings.loadImage(iconView, iconUrl, ImageType.F_W250_H250, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitleLabel);
            ViewBindingAdapter.setVisibleFlag(subtitleView, subtitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, priceLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, dateLabel);
            ImageViewBindings.setImageLevel(thumbnailImage, thumbnailLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, statusLabel);
            ViewBindingAdapter.setVisibleFlag(infoContainer, infoVisible);
        }

        // Only bit 2 installs the listener, so this happens after construction or invalidateAll. A
        // later setVariable sets only bit 1 and leaves the existing listener in place.
        if ((flags & 0x2L) != 0L)
            rootLayout.setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int expectedFieldId) {
        // No observable fields are registered, so a field change never requests a rebind; in this
        // class only setVariable and invalidateAll do.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, that is, between a setVariable or
        // invalidateAll and the next executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still makes
            // executeBindings treat the model as dirty, so a model set earlier is still bound.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable is cast to InfoModel whatever variableId is passed, and the call returns
        // true. A null variable is accepted and blanks the card on the next pass.
        this.infoModel = (InfoModel) variable;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int position, View v) {
        final InfoModel infoModel = this.infoModel;

        // With no model set, a click does nothing.
        if (infoModel != null)
            infoModel.onClick();
    }
}
