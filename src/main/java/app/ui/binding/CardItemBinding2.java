/*
 * Binds a ContentClickModel to a card row: an image loaded from a URL, a drawable on the second
 * image, a title, and a click handler on the root layout. setModel stores the model and marks bit
 * 1, and invalidateAll marks bit 2. executeBindings reads the label, icon URL and drawable from
 * the model and writes them to the views. The root's listener is a ClickAdapter that calls back
 * onItemClick, which reads the model at click time and calls its onClick.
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

import co.dalleno.common.ui.model.ImageType;
import app.binding6.ImageViewBindings;
import app.listeners.ClickAdapter;
import app.model4.ContentClickModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardItemBinding2 extends ImagePairBinding implements ClickAdapter.Callback {

    /**
     * Views with these two ids fill slots 4 and 5 of the mapped array; the constructor reads only
     * slots 0 to 3.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 marks every bit until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;
    public final ClickAdapter clickListener;
    @NonNull
    public final ConstraintLayout root;

    static {
        VIEW_ID_MAP.put(2131364325, 4);
        VIEW_ID_MAP.put(2131363505, 5);
    }

    public CardItemBinding2(DataBindingComponent comp, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 the first icon, 2 the title, 3 the second icon, and 4
        // and 5 come from VIEW_ID_MAP.
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 6, null, VIEW_ID_MAP));
    }

    // The views have to be mapped before the superclass receives them.
    private CardItemBinding2(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.titleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onItemClick. The adapter is created once here and attached in
        // executeBindings only when bit 2 is set.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localField, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        setModel((ContentClickModel) object);
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The model is read when the click happens, so the latest model set receives it; with no
        // model the click is ignored.
        final ContentClickModel media = model;
        if (media != null) {
            media.onClick();
        }
    }

    @Override
    public final void setModel(ContentClickModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ContentClickModel media = this.model;
        String clickTitle = null;
        String iconUrl = null;
        Drawable chevron = null;
        // With a null model all three values stay null, which clears the title and second image
        // and passes a null URL to loadImage.
        if (((3L & flags) != 0) && (media != null)) {
            clickTitle = media.getLabel();
            iconUrl = media.getIconUrl();
            chevron = media.getIcon();
        }
        // Only bit 2 from invalidateAll attaches the listener. setModel does not need to reattach
        // it, because the adapter reads the model on each click.
        if ((flags & 2L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if ((flags & 3L) != 0) {
            ImageViewBindings.loadImage(this.firstIcon, iconUrl, ImageType.F_W50_H50, false, false);
            this.secondIcon.setImageDrawable(chevron);
            TextViewBindingAdapter.setText(this.titleView, clickTitle);
        }
    }

}
