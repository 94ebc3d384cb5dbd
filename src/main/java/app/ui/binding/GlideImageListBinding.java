/*
 * Binds a PlayerProviders.PlayerHost to a layout of a root constraint layout, a GlideImageView and
 * a RecyclerView. The host name goes to setImageUrl for the image, its retry count becomes the
 * root background color, and its status LiveData supplies the list contents. Clicking the image
 * calls detachListener, and a visible-range event from the list calls attachListener with that
 * event. Changes are tracked as bits in mDirtyFlags and applied selectively in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.GlideImageView;

import java.util.List;

import player.PlayerProviders;
import kotlin.ranges.IntProgression;

public final class GlideImageListBinding extends app.ui.binding.ImageListBinding2 implements app.listeners.ItemEventForwarder.ItemEventCallback,
        app.listeners.ClickAdapter.Callback {
    public final app.listeners.ItemEventForwarder mCallback10;
    public final app.listeners.ClickAdapter mCallback11;
    /**
     * Bits: 1 status LiveData changed, 2 host replaced, 4 full rebind; the -1 set in the
     * constructor is replaced by invalidateAll.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 (the status LiveData) is ever registered, so every other id is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeAdapterHolderStatusLiveData((LiveData) obj, i2);
    }

    private boolean onChangeAdapterHolderStatusLiveData(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        List list;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayerProviders.PlayerHost playerHost = this.mAdapterHolder;
        int i = 0;
        if ((j & 7) != 0) {
            // Name and retry count are read only when the host itself changed or on a full rebind;
            // with a null host they stay null and 0.
            if ((j & 6) == 0 || playerHost == null) {
                str = null;
            } else {
                str = playerHost.getHostName();
                i = playerHost.getRetryCount();
            }
            // The status LiveData is re-read for any dirty bit, so its registration follows
            // whichever host is current.
            LiveData statusLiveData = playerHost != null ? playerHost.getStatusLiveData() : null;
            updateLiveDataRegistration(0, statusLiveData);
            list = statusLiveData != null ? (List) statusLiveData.getValue() : null;
        } else {
            list = null;
            str = null;
        }
        if ((j & 6) != 0) {
            // The retry count is used directly as the color int; with no host it is 0.
            this.rootLayout.setBackground(new android.graphics.drawable.ColorDrawable(i));
            app.binding6.ImageViewBindings.setImageUrl(this.imageView, str);
        }
        // Listeners are wired only when bit 4 is set, so they are attached on the first pass and
        // again only after a later invalidateAll.
        if ((j & 4) != 0) {
            this.imageView.setOnClickListener(this.mCallback11);
            recyclerbinding.RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.mCallback10, null);
        }
        // Example: a status-only change gives j = 1; 1 & 6 is 0, so the background and image stay
        // as they were and only the list is refreshed.
        if ((j & 7) != 0) {
            recyclerbinding.RecyclerViewBindingsKt.setupList(this.recyclerView, list);
        }
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        // Click id and view are ignored; nothing happens with no host set.
        PlayerProviders.PlayerHost playerHost = this.mAdapterHolder;
        if (playerHost != null) {
            playerHost.detachListener();
        }
    }

    @Override // app.listeners.ItemEventForwarder.ItemEventCallback
    public final void onItemEvent(int i, IntProgression selectionEvent) {
        PlayerProviders.PlayerHost playerHost = this.mAdapterHolder;
        if (playerHost != null) {
            playerHost.attachListener(selectionEvent);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Ignores variableId; the object must be a PlayerHost or null, or the cast throws.
        this.mAdapterHolder = (PlayerProviders.PlayerHost) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    public GlideImageListBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps three views from the layout with no id table; index 0 is the root, 1 the image, 2
        // the list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private GlideImageListBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (GlideImageView) mapBindings[1], (RecyclerView) mapBindings[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        this.mCallback10 = new app.listeners.ItemEventForwarder(this, 2);
        this.mCallback11 = new app.listeners.ClickAdapter(this, 1);
        invalidateAll();
    }
}
