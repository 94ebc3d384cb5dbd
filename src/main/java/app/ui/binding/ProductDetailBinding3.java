/*
 * Binds a product detail layout to a StyleSource view model. It observes the model's items and
 * enabled LiveData, applies the style's background resource, and wires nine text views to click
 * adapters that send the model's URLs or number to ActionDispatcher. Changes arrive as bits in
 * mDirtyFlags from setViewModel, the LiveData observers and invalidateAll. executeBindings
 * snapshots and clears those bits under the lock, then re-reads and applies only the parts whose
 * masks match. Each ClickAdapter calls back into onItemClick with its fixed source id, and that id
 * picks the model getter.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickAdapter;
import app.ui.contract.StyleInfo;
import app.ui.contract.StyleSource;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class ProductDetailBinding3 extends ListBinding2 implements ClickAdapter.Callback {

    /**
     * Maps ten layout view ids to binding slots 11 through 20, so mapBindings stores those views
     * by id in the slots after the tagged views 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.id_top_divider, 12);
        sViewsWithIds.put(R.id.id_description_barrier, 13);
        sViewsWithIds.put(R.id.id_name_barrier, 14);
        sViewsWithIds.put(R.id.price_text, 15);
        sViewsWithIds.put(R.id.rating_text, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.count_text, 18);
        sViewsWithIds.put(R.id.label_text, 19);
        sViewsWithIds.put(R.id.id_footer, 20);
    }

    /**
     * Root ConstraintLayout taken from slot 0; it receives the style background.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Nine click adapters, each created with a distinct source id from 1 to 9 and attached to one
     * text view on the first full bind; the number in a field's name does not match its source id.
     */
    public final ClickAdapter mCallback3;

    public final ClickAdapter mCallback4;

    public final ClickAdapter mCallback5;

    public final ClickAdapter mCallback6;

    public final ClickAdapter mCallback7;

    public final ClickAdapter mCallback8;

    public final ClickAdapter mCallback9;

    public final ClickAdapter mCallback1;

    public final ClickAdapter mCallback2;

    /**
     * Dirty bits: 0x1 means the items LiveData changed, 0x2 means the enabled LiveData changed,
     * 0x4 means the view model was replaced, and 0x8 means a full invalidation that also
     * reattaches click listeners; every access holds this binding's monitor.
     */
    public long mDirtyFlags;

    public ProductDetailBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 21 covers root slot 0, tagged views 1 to 10 and the id-mapped views 11
        // to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ProductDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 10 fill the inherited view fields in the order the superclass expects, for
        // example slot 2 for the list and slot 10 for the time text.
        super(bindingComponent, root
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
        );
        // All bits start set, then invalidateAll below narrows the flags to 0x8, which still
        // selects every branch of executeBindings.
        this.mDirtyFlags = -1L;
        // Each mapped view's binding tag is cleared once the view is held in a field, and
        // setRootTag then tags the root with this binding.
        this.list.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickAdapter(this, 7);
        mCallback4 = new ClickAdapter(this, 5);
        mCallback5 = new ClickAdapter(this, 3);
        mCallback6 = new ClickAdapter(this, 2);
        mCallback7 = new ClickAdapter(this, 9);
        mCallback8 = new ClickAdapter(this, 8);
        mCallback9 = new ClickAdapter(this, 6);
        mCallback1 = new ClickAdapter(this, 4);
        mCallback2 = new ClickAdapter(this, 1);
        // Leaves only 0x8 set and requests a rebind, so the first executeBindings attaches the
        // listeners and reads every model value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending partial bits, since 0x8 alone matches
            // every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and its value must be a StyleSource or the cast throws
        // ClassCastException; any other id returns false and leaves the binding unchanged.
        if (7 == variableId) {
            setViewModel((StyleSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(StyleSource viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next bind re-read items, enabled and style, but it does not
            // reattach click listeners; only 0x8 does that.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items LiveData and local field 1 is the enabled LiveData, matching
        // the slots passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData ViewModelItems, int fieldId) {
        // Only a whole-object change marks the items dirty; a notification for a specific field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(LiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and clearing under the lock means changes that arrive during the view
        // updates set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelItems = null;
        StyleSource viewModel = this.viewModel;
        int viewModelStyleStyleResId = 0;
        boolean viewModelEnabledGetValue = false;
        List viewModelItemsGetValue = null;
        StyleInfo viewModelStyle = null;
        Boolean viewModelEnabledValue = null;
        LiveData<Boolean> viewModelEnabled = null;

        // Each mask combines one LiveData bit with 0x4 and 0x8. For example, flags 0x1 reach only
        // the items branch (0x1 & 0xd), while 0x4 reaches the items, enabled and style branches.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Registering a null LiveData drops the observer in slot 0, so a new model or
                    // a null model stops updates from the old items.
                    updateLiveDataRegistration(0, viewModelItems);

                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = (List) viewModelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    // Slot 1 follows the current model the same way, which routes enabled changes
                    // back as local field 1.
                    updateLiveDataRegistration(1, viewModelEnabled);

                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.getValue()
                        viewModelEnabledValue = viewModelEnabled.getValue();
                    }

                    // read safeUnbox(viewModel.enabled.getValue())
                    viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledValue);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                    }

                    // With no style, the resource id stays 0, and that 0 is still passed to
                    // bindBackground.
                    if (viewModelStyle != null) {
                        // read viewModel.style.styleResId
                        viewModelStyleStyleResId = viewModelStyle.styleResId;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The items list is null when the model or its LiveData is null, and that null is
            // passed on to setupList.
            RecyclerViewBindingsKt.setupList(this.list, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // One enabled value drives both the list's visible flag and the activated state of
            // dateText.
            ViewBindingAdapter.setVisibleFlag(this.list, viewModelEnabledGetValue);
            ViewBindingAdapter.setActivated(this.dateText, viewModelEnabledGetValue);
        }
        // Listeners are attached only on full invalidation; the adapters read this.viewModel at
        // click time, so swapping the model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            // Source ids by view: timeText 9 for the call number, dateText 1 default, nameText 5
            // share, priceText 4 more, ratingText 6 favorite, countText 3 save, labelText 7 edit,
            // descriptionText 2 report, footerText 8 map.
            this.timeText.setOnClickListener(mCallback7);
            this.dateText.setOnClickListener(mCallback2);
            this.nameText.setOnClickListener(mCallback4);
            this.priceText.setOnClickListener(mCallback1);
            this.ratingText.setOnClickListener(mCallback9);
            this.countText.setOnClickListener(mCallback5);
            this.labelText.setOnClickListener(mCallback3);
            this.descriptionText.setOnClickListener(mCallback6);
            this.footerText.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.bindBackground(this.mboundView0, viewModelStyleStyleResId);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the current model at click time; with no model set, every click does nothing.
        StyleSource viewModel = this.viewModel;

        // Each case dispatches one getter's value, and an unknown source id reaches default and
        // does nothing.
        switch(sourceId) {
            case 7: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getEditUrl());
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getShareUrl());
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getSaveUrl());
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getReportUrl());
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getCallNumber());
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getMapUrl());
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getFavoriteUrl());
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getMoreUrl());
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getDefaultUrl());
                }
                break;
            }
            default:
                break;
        }
    }
}
