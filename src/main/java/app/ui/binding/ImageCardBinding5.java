/*
 * Shows a MediaItem on a card. Four item flags switch icons and dividers between VISIBLE and GONE,
 * the position and id go to the root through ViewBindingAdapter, the image URL is loaded into one
 * image view, and title and subtitle fill two text views. Taps on the root and two icons come back
 * through ClickAdapter ids 1 to 3 to onItemClick, which dispatches one item value through
 * ActionDispatcher. Bits in mDirtyFlags are 0x1 for a new item and 0x2 for full invalidation.
 * onFieldChange always returns false, so nothing inside an item is observed here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.MediaItem;
import co.dalleno.common.ui.model.ImageType;

public final class ImageCardBinding5 extends BaseItemBinding3 implements ClickAdapter.Callback {

    /**
     * Maps layout view ids to binding array slots 8, 9 and 10, so mapBindings can find those views
     * without binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickAdapter mSecondaryIconClickListener;
    public final ClickAdapter mRootClickListener;
    public final ClickAdapter mPrimaryIconClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass; the
     * constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362987, 8);
        sViewsWithIds.put(2131363491, 9);
        sViewsWithIds.put(2131364033, 10);
    }

    public ImageCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 views: slots 0 to 7 come from binding tags and 8 to 10 from the id
        // map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ImageCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[2], (View) bindings[1],
                (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.constraintRoot.setTag(null);
        this.divider.setTag(null);
        this.dividerBottom.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Each adapter carries an id that comes back as position in onItemClick: 1 for the root, 3
        // for primaryIcon and 2 for secondaryIcon.
        mSecondaryIconClickListener = new ClickAdapter(this, 2);
        mRootClickListener = new ClickAdapter(this, 1);
        mPrimaryIconClickListener = new ClickAdapter(this, 3);
        invalidateAll();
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
            // 0x2 lies inside both masks, 0x3 and 0x2, so the next pass binds the item data and
            // also attaches the click listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The cast runs for every variableId, so whatever is passed must be a MediaItem or null.
        this.viewModel = (MediaItem) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelItemNew = false;
        int viewModelDividerBottomVisibility = 0;
        String viewModelItemTitle = null;
        String viewModelItemSubtitle = null;
        int viewModelPrimaryIconVisibility = 0;
        int secondaryIconVisibility = 0;
        String ViewModelImageUrl = null;
        boolean viewModelItemFavorite = false;
        int viewModelItemId = 0;
        boolean viewModelItemLocked = false;
        boolean viewModelItemSelected = false;
        int viewModelItemPosition = 0;
        MediaItem viewModel = this.viewModel;
        boolean viewModelItemPlayable = false;
        int viewModelPlayableDividerVisible = 0;

        // 0x3 is a new item (0x1) or invalidation (0x2); either way the item is read in full.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: all flags false, so all four views become
                // GONE; position and id are 0; title, subtitle and image URL are null.
                if (viewModel != null) {
                    // read viewModel.itemNew
                    viewModelItemNew = viewModel.isItemNew();
                    // read viewModel.itemLocked
                    viewModelItemLocked = viewModel.isItemLocked();
                    // read viewModel.itemSelected
                    viewModelItemSelected = viewModel.isItemSelected();
                    // read viewModel.itemId
                    viewModelItemId = viewModel.getItemId();
                    // read viewModel.itemFavorite
                    viewModelItemFavorite = viewModel.isItemFavorite();
                    // read viewModel.itemPosition
                    viewModelItemPosition = viewModel.getItemPosition();
                    // read viewModel.itemTitle
                    viewModelItemTitle = viewModel.getItemTitle();
                    // read viewModel.imageUrl
                    ViewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.itemSubtitle
                    viewModelItemSubtitle = viewModel.getItemSubtitle();
                    // read viewModel.itemPlayable
                    viewModelItemPlayable = viewModel.isItemPlayable();
                }
                // Each of these four blocks records which side of a choice below is taken: locked
                // 0x80 or 0x40, selected 0x8 or 0x4, favorite 0x20 or 0x10, playable 0x200 or
                // 0x100. Their 0x3 test repeats the outer one, so it always holds here.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelItemLocked) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelItemSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelItemFavorite) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelItemPlayable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.itemLocked ? View.VISIBLE : View.GONE
                secondaryIconVisibility = ((viewModelItemLocked) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.itemSelected ? View.VISIBLE : View.GONE
                viewModelDividerBottomVisibility = ((viewModelItemSelected) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.itemFavorite ? View.VISIBLE : View.GONE
                viewModelPrimaryIconVisibility = ((viewModelItemFavorite) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.itemPlayable ? View.VISIBLE : View.GONE
                viewModelPlayableDividerVisible = ((viewModelItemPlayable) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setItemPosition(viewModelItemPosition, this.constraintRoot);
            ViewBindingAdapter.setItemId(viewModelItemId, this.constraintRoot);
            // divider follows playable, dividerBottom follows selected, primaryIcon follows
            // favorite and secondaryIcon follows locked; the new flag is also applied to
            // secondaryIcon.
            this.divider.setVisibility(viewModelPlayableDividerVisible);
            this.dividerBottom.setVisibility(viewModelDividerBottomVisibility);
            this.primaryIcon.setVisibility(viewModelPrimaryIconVisibility);
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
            ViewBindingAdapter.setNewBadge(this.secondaryIcon, viewModelItemNew);
            // The image URL, null for a null item, goes into closeIcon with ImageType.F_W250_H250
            // and both flags false.
            ImageViewBindings.loadImage(this.closeIcon, ViewModelImageUrl, ImageType.F_W250_H250, false, false);
            // Title goes to titleText and subtitle to subtitleText, as the code currently binds
            // them.
            TextViewBindingAdapter.setText(this.titleText, viewModelItemTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelItemSubtitle);
        }
        // Listeners are set only on the invalidate pass, not for each new item; they need no
        // rebinding because onItemClick reads this.viewModel when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.constraintRoot.setOnClickListener(mRootClickListener);
            this.primaryIcon.setOnClickListener(mPrimaryIconClickListener);
            this.secondaryIcon.setOnClickListener(mSecondaryIconClickListener);
        }
    }


    @Override
    public final void onItemClick(int position, View view) {
        // position is the adapter id. 1 (root) dispatches getItemDuration, 2 (secondaryIcon)
        // dispatches getItemBadge and 3 (primaryIcon) dispatches getItemThumbnail. With no item,
        // or any other id, nothing is dispatched.
        switch(position) {
            case 2: {
                //noinspection ConstantConditions
                MediaItem viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getItemBadge());
                }
                break;
                
            }
            case 1: {
                //noinspection ConstantConditions
                MediaItem viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getItemDuration());
                }
                break;
                
            }
            case 3: {
                //noinspection ConstantConditions
                MediaItem viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getItemThumbnail());
                }
                break;
            }
        }
    }
}
