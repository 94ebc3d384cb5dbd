/*
 * Binds a ContentShareModel to a rounded image card. The model's image URL loads into one image
 * view and its title fills a text view. A single label-visible flag shows or hides both the title
 * and a second image view. No observable field is registered, so the model is read only when
 * setVariable replaces it. A click on the container dispatches the model's click action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.listeners.ClickAdapter;
import app.lifecycle3.ActionDispatcher;
import app.model4.ContentShareModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

public final class ImageCardBinding3 extends RoundedImageBinding2 implements ClickAdapter.Callback {
    // View ids mapped to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView imageView3;

    public final ClickAdapter clickListener;

    @NonNull
    public final TextView titleView;

    /**
     * Bit 1 marks a new model from setVariable; bit 2 marks a full invalidation, which also
     * installs the click listener.
     */
    public long dirtyFlags;

    static {
        // Puts the views with these ids into slots 5 and 6 of the seven-slot array; neither slot
        // is kept in a field.
        sViewsWithIds.put(2131364018, 5);
        sViewsWithIds.put(2131364017, 6);
    }

    public ImageCardBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ImageCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RoundedFrameLayout) bindings[1], (ImageView) bindings[3]);
        // invalidateAll at the end of the constructor overwrites this with 2.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView3 = (ImageView) bindings[2];
        this.imageView3.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick, which does not read it.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean stream2 = false;
        CharSequence stream3 = null;
        String stream = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentShareModel item = this.viewModel;
        boolean stream4 = false;
        // Mask 3 matches either a new model or a full invalidation. With no model the flag stays
        // false and the title and URL stay null, so the label image and the title are hidden.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                stream3 = item.getTitle();
                stream = item.getImageUrl();
                stream2 = item.isLabelVisible();
            }
            if ((dirtyFlags & 3) != 0)
                dirtyFlags |= stream2 ? 8 : 4;
            stream4 = stream2;
        }
        if ((dirtyFlags & 2) != 0)
            this.container.setOnClickListener(this.clickListener);
        if ((dirtyFlags & 3) != 0) {
            // The same flag controls both the label image and the
            // title.
            this.imageView.setVisibility(stream4 ? View.VISIBLE : View.GONE);
            // Loads the URL into the main image at the W_W560 image type; a null URL from a
            // missing model is passed on as is.
            ImageViewBindings.loadImage(this.imageView3, stream, ImageType.W_W560, false, false);
            TextViewBindingAdapter.setText(this.titleView, stream3);
            this.titleView.setVisibility(stream4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so there is nothing to react to; changes
        // inside the model reach the views only through another setVariable call.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Treats the object as the ContentShareModel for any variable id, then sets bit 1 so the
        // next pass re-reads the title, URL and flag.
        this.viewModel = (ContentShareModel) object;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ContentShareModel item = this.viewModel;
        if (item != null)
            ActionDispatcher.dispatch(item.getClickAction());
    }
}
