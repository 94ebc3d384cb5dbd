/*
 * Binds a ProfileHomeListener presenter to a header with a title, an image and a RecyclerView.
 * Three LiveData values drive the title text, the image visibility and the list items, while
 * clicks and visible-range events go back to the presenter. Bits 1, 2 and 4 mark LiveData slots 0
 * to 2, 8 marks a new presenter and 16 a full invalidation. executeBindings takes the bits under
 * the lock and updates only the views whose mask matches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.ranges.IntProgression;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.shopping.model.ProfileHomeListBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import recyclerbinding.RecyclerViewBindingsKt;

public final class ListItemBinding3 extends ImageListBinding implements ClickAdapter.Callback, ItemEventForwarder.ItemEventCallback {
    /**
     * Source 1 is installed on the title and calls refresh; source 2 is installed on the image and
     * calls onRetry.
     */
    public final ClickAdapter primaryClickListener;
    public final ClickAdapter secondaryClickListener;
    public long mDirtyFlags;
    /**
     * Forwards visible-range events from the RecyclerView to onItemEvent, with source id 3.
     */
    public final ItemEventForwarder changeListener;

    public ListItemBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        // As the casts show, the 4 entries are the root ConstraintLayout at 0, the title at 1, the
        // image at 2 and the RecyclerView at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Binds the views already looked up by mapBindings.
    private ListItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll narrows the value to 16.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.primaryClickListener = new ClickAdapter(this, 1);
        this.secondaryClickListener = new ClickAdapter(this, 2);
        this.changeListener = new ItemEventForwarder(this, 3);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        int imageVisibility;
        List items;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileHomeListBinder.ProfileHomeListener profileHomeListener = this.presenter;
        // 31 covers bits 1 to 16. Masks 25, 26 and 28 are 16 + 8 plus the bit of slot 0, 1 or 2,
        // so a new presenter (8) refreshes all three values, while a title change (1) gives 1 & 25
        // nonzero and re-reads only the title.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> titleData = profileHomeListener != null ? profileHomeListener.getTitle() : null;
                updateLiveDataRegistration(0, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((26 & dirtyFlags) != 0) {
                LiveData<Boolean> imageVisibleData = profileHomeListener != null ? profileHomeListener.isImageVisible() : null;
                updateLiveDataRegistration(1, imageVisibleData);
                boolean imageVisible = ViewDataBinding.safeUnbox(imageVisibleData != null ? imageVisibleData.getValue() : null);
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags |= imageVisible ? 64L : 32L;
                }
                // The result is View.VISIBLE (0) or View.GONE (8); a null Boolean unboxes to false
                // and collapses the image.
                if (imageVisible) {
                    imageVisibility = 0;
                } else {
                    imageVisibility = 8;
                }
            } else {
                imageVisibility = 0;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<? extends List<?>> itemsData = profileHomeListener != null ? profileHomeListener.getItems() : null;
                updateLiveDataRegistration(2, itemsData);
                items = itemsData != null ? itemsData.getValue() : null;
            } else {
                items = null;
            }
        } else {
            items = null;
            title = null;
            imageVisibility = 0;
        }
        // Click listeners, fixed list size and the visible-range callback are set only on bit 16,
        // once per invalidation.
        if ((dirtyFlags & 16) != 0) {
            this.imageView.setOnClickListener(this.secondaryClickListener);
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.changeListener, null);
            this.titleView.setOnClickListener(this.primaryClickListener);
        }
        if ((dirtyFlags & 26) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            // items is null when the presenter or its LiveData value is null, and is passed to
            // setupList as it is.
            RecyclerViewBindingsKt.setupList(this.recyclerView, items);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16 instead of ORing; 16 lies in every mask, so the next pass still redoes
            // every update.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            LiveData<?> data = (LiveData<?>) object;
            // Slot n sets bit 1 << n only on a whole-value change (BR._all); returning true
            // requests a rebind.
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 2) {
            return false;
        } else {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Every variable id is sent to setPresenter and reported as set; object must be a
        // ProfileHomeListener or null, or the cast throws.
        setPresenter((ProfileHomeListBinder.ProfileHomeListener) object);
        return true;
    }

    @Override
    public final void setPresenter(ProfileHomeListBinder.ProfileHomeListener profileHomeListener) {
        this.presenter = profileHomeListener;
        synchronized (this) {
            // Bit 8 makes the next pass re-read and re-register all three LiveData values without
            // reinstalling listeners; notifyPropertyChanged(7) informs property observers.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int sourceId, View view) {
        // Source 1 (title) calls refresh and source 2 (image) calls onRetry; any other id, or a
        // null presenter, is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ProfileHomeListBinder.ProfileHomeListener profileHomeListener = this.presenter;
                if (profileHomeListener != null) {
                    profileHomeListener.onRetry();
                    return;
                }
                return;
            }
            return;
        }
        ProfileHomeListBinder.ProfileHomeListener profileHomeListener = this.presenter;
        if (profileHomeListener != null) {
            profileHomeListener.refresh();
        }
    }

    @Override // app.listeners.ItemEventForwarder.ItemEventCallback
    public final void onItemEvent(int sourceId, IntProgression selectionEvent) {
        // The source id is not used; the selection range is handed to the presenter when one is
        // set.
        ProfileHomeListBinder.ProfileHomeListener profileHomeListener = this.presenter;
        if (profileHomeListener != null) {
            profileHomeListener.onSelectionEvent(selectionEvent);
        }
    }
}
