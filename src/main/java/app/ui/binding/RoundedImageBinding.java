/*
 * Binds a content media model to a rounded frame. The model's image URL is loaded into an image
 * view with the W_W560 image type, and a click on the frame dispatches the model's action. The
 * constructor unpacks the mapped views, creates a click adapter with id 1 and invalidates
 * everything. executeBindings() then attaches the click listener only on a full invalidation, and
 * reloads the image whenever the model bit or the invalidation bit is set.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentMediaSourceModel;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

public final class RoundedImageBinding extends RoundedFrameBindingBase implements ClickAdapter.Callback {

    /**
     * Ids infoView and textInfo map to indexes 3 and 4; the constructor reads only indexes 0 to 2.
     */
    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.infoView, 3);
        sparseIds.put(R.id.textInfo, 4);
    }

    public long mDirtyFlags = -1;

    @NonNull
    public final ImageView imageView;

    /**
     * Routes clicks back to onItemClick() with id 1; one instance is reused on every pass.
     */
    public final ClickAdapter clickHandler;

    public RoundedImageBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, null, sparseIds));
    }

    private RoundedImageBinding(DataBindingComponent component, View root, Object[] children) {
        super(component, root, (RoundedFrameLayout) children[1]);
        container.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout content = (androidx.constraintlayout.widget.ConstraintLayout) children[0];;
        content.setTag(null);
        imageView = (ImageView) children[2];;
        imageView.setTag(null);

        setRootTag(root);
        clickHandler = new ClickAdapter(this,1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null model the URL stays null and is still passed to loadImage().
        ContentMediaSourceModel vm = mContentMediaSourceModel;
        String binderImageUrl = null;
        if ((dirty & 3) != 0) {
            if (vm != null) {
                binderImageUrl = vm.getImageUrl();
            }
        }

        // Only bit 1, set by invalidateAll(), attaches the listener, so a new model does not
        // register it again.
        if ((dirty & 2) != 0) {
            container.setOnClickListener(clickHandler);
        }
        if ((dirty & 3) != 0) {
            ImageViewBindings.loadImage(imageView, binderImageUrl, ImageType.W_W560, false, false);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object v) {
        // Stores the model for any variable id, marks bit 0 and schedules a rebind.
        this.mContentMediaSourceModel = (ContentMediaSourceModel) v;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(int view, View item) {
        // The model is read at click time, so a click after a model change dispatches the newer
        // model's action; with a null model the click is ignored.
        ContentMediaSourceModel vm = mContentMediaSourceModel;

        if (vm != null) {
            ActionDispatcher.dispatch(vm.getAction());
        }
    }

}
