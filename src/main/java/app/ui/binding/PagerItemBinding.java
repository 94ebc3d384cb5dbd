/*
 * Binds a TabPagerView to a ViewPager2 with a title TextView. The model exposes two LiveData
 * values, the selected page and the title, which are observed in slots 0 and 1. Their changes set
 * bits 0x1 and 0x2; the model itself sets 0x4 and full invalidation sets 0x8. executeBindings
 * recomputes only the values whose masks meet the pending flags and feeds the page items and
 * selected page into the pager. Page selections from the pager return to the model through
 * onPositionPairChanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.banner7.TabPagerView;
import app.binding6.BindingAdapters;
import app.binding6.ViewBindingAdapter;
import app.listeners.PositionPairForwarder;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import java.util.ArrayList;

public final class PagerItemBinding extends PagerBinding4 implements PositionPairForwarder.PositionPairCallback {

    /**
     * Bits: 0x1 selected-page LiveData, 0x2 title LiveData, 0x4 model, 0x8 full invalidation; all
     * are set until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    /**
     * Created with id 1 and attached to the pager only on full invalidation.
     */
    public final PositionPairForwarder pageListener;

    public PagerItemBinding(final DataBindingComponent bindingComponent, @NonNull final View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(
                bindingComponent,
                rootView,
                3,
                null,
                null
        ));
    }

    private PagerItemBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] inflateResult) {
        super(bindingComponent, rootView, (ViewPager2) inflateResult[1]);
        ((RoundedConstraintLayout) inflateResult[0]).setTag(null);
        this.titleView = (TextView) inflateResult[2];
        this.titleView.setTag(null);
        this.pager.setTag(null);
        this.setRootTag(rootView);
        this.pageListener = new PositionPairForwarder(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object model) {
        // Any variable id is accepted; the value is cast to TabPagerView and marks bit 0x4.
        this.pagerModel = (TabPagerView) model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // selected page and 1 is the title.
        switch (localFieldId) {
            case 0:
                return onChangePagerModelSelectedPage((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangePagerModelTitle((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePagerModelSelectedPage(final LiveData<Integer> LiveData, final int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty; returning true makes
        // the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePagerModelTitle(final LiveData<CharSequence> LiveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionPairChanged(final int oldValue, final int newValue) {
        final TabPagerView pagerModel = this.pagerModel;
        if (pagerModel != null) {
            // Only the new position is forwarded; the old one is ignored.
            pagerModel.onPageSelected(newValue);
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TabPagerView pagerModel = this.pagerModel;
        boolean titleVisible = false;
        ArrayList pageItems;
        Integer selectedPage;
        CharSequence textModelText;
        // 0xf is every bit this binding uses, so the whole block is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd = 0x1|0x4|0x8: items and selected page are reread when the page LiveData fires,
            // the model changes or everything is invalidated, but not for a title-only change
            // (0x2).
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Integer> pagerModelSelectedPage;
                if (pagerModel != null) {
                    pagerModelSelectedPage = pagerModel.getSelectedPage();
                    pageItems = pagerModel.getPageItems();
                } else {
                    pagerModelSelectedPage = null;
                    pageItems = null;
                }
                // Registering again on each pass moves the observer to the current model's
                // LiveData, or unregisters slot 0 when the model is null.
                updateLiveDataRegistration(0, pagerModelSelectedPage);
                selectedPage = (pagerModelSelectedPage != null) ? pagerModelSelectedPage.getValue() : null;
            } else {
                selectedPage = null;
                pageItems = null;
            }
            // 0xc = model or full invalidation; hasNextPage is a plain value that is not observed,
            // so only those two bits recompute it.
            if ((dirtyFlags & 0xcL) != 0x0L && pagerModel != null) {
                titleVisible = pagerModel.hasNextPage();
            }
            // 0xe = title LiveData, model or full invalidation.
            if ((dirtyFlags & 0xeL) != 0x0L) {
                LiveData<CharSequence> pagerModelTitle;
                if (pagerModel != null) {
                    pagerModelTitle = pagerModel.getTitle();
                } else {
                    pagerModelTitle = null;
                }
                updateLiveDataRegistration(1, pagerModelTitle);
                textModelText = (pagerModelTitle != null) ? pagerModelTitle.getValue() : null;
            } else {
                textModelText = null;
            }
        } else {
            selectedPage = null;
            textModelText = null;
            pageItems = null;
        }
        if ((dirtyFlags & 0xeL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, textModelText);
        }
        if ((dirtyFlags & 0xcL) != 0x0L) {
            ViewBindingAdapter.setVisibleFlag(this.titleView, titleVisible);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // The listener is attached only on full invalidation (0x8); it reads this.pagerModel
            // at call time, so a model swap needs no new callback.
            BindingAdapters.bindPageChangeCallback(this.pager, this.pageListener);
        }
        if ((dirtyFlags & 0xdL) != 0x0L) {
            // Items and selected page always go in one call; for example, flags 0x2 (title only)
            // skip it, while flags 0x1 resend both.
            BindingAdapters.bindItems(this.pager, pageItems, selectedPage);
        }
    }
}
