/*
 * Binds a RefreshableState to a detail view that holds a title, an image view and a ViewPager2.
 * Three LiveData values from the model drive it: the refresh flag sets the visibility of the title
 * and the image, the content text fills the title, and the current position picks the pager page.
 * Each change sets a dirty bit, and executeBindings later applies the pending bits in one pass. A
 * click on the image calls onRefreshed on the model. The pager gets seekListener, a forwarder
 * whose callback is this binding, and onPositionPairChanged passes its second number to the
 * model's error flow.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding6.BindingAdapters;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.PositionPairForwarder;
import app.ui.contract.RefreshableState;

public final class DetailImagesBelteFenViewBinding extends PagerBinding3 implements PositionPairForwarder.PositionPairCallback, ClickAdapter.Callback {

    // Dirty bits: 0x1 refresh data, 0x2 content, 0x4 current position, 0x8 model, 0x10 full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;
    public final PositionPairForwarder seekListener;
    public final ClickAdapter clickListener;

    public DetailImagesBelteFenViewBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings gathers the root's tagged views into a four-element array: index 0 is the
        // root layout, 1 the title, 2 the image view and 3 the pager, as the private constructor
        // reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DetailImagesBelteFenViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ViewPager2) bindings[3]);
        // The tags mapBindings used to find each view are cleared once the view is held.
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.pager.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        this.setRootTag(root);
        // Both listeners call back into this binding. onItemClick ignores the id it receives.
        this.seekListener = new PositionPairForwarder(this, 2);
        this.clickListener = new ClickAdapter(this, 1);
        // Sets only the full-rebind bit in place of the initial -1, so the first pass reads every
        // value and attaches both listeners.
        this.invalidateAll();
    }

    @Override // app.listeners.PositionPairForwarder.PositionPairCallback
    public final void onPositionPairChanged(final int n, final int n2) {
        // The model is read once into a local, so the null check and the call see the same model.
        // With no model the event is dropped.
        final RefreshableState model = this.model;
        if (model != null) {
            // Only the second number is forwarded; the first is ignored.
            ActionDispatcher.dispatchValue(model.getErrorFlow(), n2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RefreshableState model = this.model;
        // 0 is View.VISIBLE, kept unless the refresh flag is false.
        int visibility = 0;
        CharSequence content;
        Integer position;
        // 0x1f covers every bit. When none is set, no LiveData is touched and the views keep their
        // values.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 means full rebind, model or refresh. For example, setModel sets 0x8, which
            // falls in this mask and also in 0x1a and 0x1c, so all three values are read again
            // from the new model.
            final long refreshDirty = dirtyFlags & 0x19L;
            if (refreshDirty != 0L) {
                final LiveData<?> refreshLiveData;
                if (model != null) {
                    refreshLiveData = model.getRefreshLiveData();
                } else {
                    refreshLiveData = null;
                }
                // Slot 0 must match case 0 in onFieldChange, which sets bit 0x1 when this LiveData changes.
                this.updateLiveDataRegistration(0, refreshLiveData);
                // safeUnbox turns a null value, or a missing LiveData when the model is null, into
                // false. With no model, the title and the image both end up GONE.
                final boolean refreshing = ViewDataBinding.safeUnbox(refreshLiveData != null ? (Boolean) refreshLiveData.getValue() : null);
                if (refreshDirty != 0L) {
                    dirtyFlags |= refreshing ? 64L : 32L;
                }
                if (!refreshing) {
                    // The view is shown only while refreshing is true.
                    visibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                final LiveData<?> contentLiveData;
                if (model != null) {
                    contentLiveData = model.getContentLiveData();
                } else {
                    contentLiveData = null;
                }
                // Slot 1 matches case 1 in onFieldChange, which sets bit 0x2.
                this.updateLiveDataRegistration(1, contentLiveData);
                if (contentLiveData != null) {
                    content = (CharSequence) contentLiveData.getValue();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                final LiveData<?> currentPosition;
                if (model != null) {
                    currentPosition = model.getCurrentPosition();
                } else {
                    currentPosition = null;
                }
                // Slot 2 matches case 2 in onFieldChange, which sets bit 0x4.
                this.updateLiveDataRegistration(2, currentPosition);
                if (currentPosition != null) {
                    position = (Integer) currentPosition.getValue();
                } else {
                    position = null;
                }
            } else {
                position = null;
            }
        } else {
            position = null;
            content = null;
        }
        // 0x1a means full rebind, model or content. A change to content alone (bit 0x2) reaches
        // this step and sets the title text, but skips the visibility and pager steps.
        if ((dirtyFlags & 0x1aL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, content);
        }
        // The title and the image share one visibility, taken from the refresh flag.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.title.setVisibility(visibility);
            this.imageView.setVisibility(visibility);
        }
        // Only invalidateAll sets 0x10. So the click listener and the page-change callback are
        // attached on the first pass and after each full invalidation, not on every model change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.imageView.setOnClickListener(this.clickListener);
            BindingAdapters.bindPageChangeCallback(this.pager, this.seekListener);
        }
        // position is null when there is no model or no LiveData. bindItems gets no item list
        // here, only the position.
        if ((dirtyFlags & 0x1cL) != 0L) {
            BindingAdapters.bindItems(this.pager, null, position);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, whether from a setter or a LiveData change, means a pass is still
            // owed.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x10 lies in every mask in executeBindings, so the
            // other bits would add nothing.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                final LiveData<?> liveData = (LiveData<?>) o;
                final boolean b = n2 == BR._all;
                if (b) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                }
                return b;
            }
            case 1: {
                final LiveData<?> liveData = (LiveData<?>) o;
                final boolean b2 = n2 == BR._all;
                if (b2) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                }
                return b2;
            }
            case 0: {
                final LiveData<?> liveData = (LiveData<?>) o;
                final boolean b3 = n2 == BR._all;
                if (b3) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                }
                return b3;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // The variable id is not checked. Every call is taken as a new model and cast to
        // RefreshableState.
        this.setModel((RefreshableState) o);
        return true;
    }

    @Override
    public final void setModel(final RefreshableState model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x8 reruns every LiveData step, so the registrations move to the new model's
            // LiveData, or are removed when the model is null.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(7);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls are applied in one pass.
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // A click with no model does nothing; otherwise onRefreshed is called on the model.
        final RefreshableState model = this.model;
        if (model != null) {
            model.onRefreshed();
        }
    }
}
