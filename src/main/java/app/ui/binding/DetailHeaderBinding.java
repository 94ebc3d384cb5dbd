/*
 * Drives the account detail screen from an AccountViewModel whose six values are LiveData.
 * executeBindings reads and registers each LiveData under slot numbers 0 to 5. A later change
 * arrives in onFieldChange with the same slot number and sets the matching bit, so the next pass
 * re-reads only that value and updates only the views that depend on it. Clicks, pull-to-refresh
 * and list scrolling come back through the callback methods, which pass the model's result to
 * ActionDispatcher.
 */
package app.ui.binding;

import show.grip.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.lifecycle3.ActionDispatcher;
import app.binding6.SwipeRefreshBindings;
import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.listeners.ClickAdapter;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.view.TitleBar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.AccountViewModel;

/**
 * Binds the account detail screen to an AccountViewModel. Bits 1 to 32 are the six LiveData
 * fields, 64 is a new model, and 128 is the initial listener setup. The bits 256 and 512 are only
 * ever set inside executeBindings().
 */
public final class DetailHeaderBinding extends TitledListBinding implements ClickAdapter.Callback, RefreshAdapter.Callback, ScrollPositionForwarder.ScrollPositionCallback {
    /**
     * These views have an id but no binding expression; mapBindings places R.id.date_of_emit at
     * index 8 and R.id.collapsing_layout at index 9 of objArr.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout container;
    public final ClickAdapter mCallback14;
    public final RefreshAdapter mCallback15;
    public final ScrollPositionForwarder mCallback16;
    public final ClickAdapter mCallback17;
    public final ClickAdapter mCallback18;
    /**
     * The constructor's invalidateAll replaces the -1 start with 128. The first pass therefore
     * does the listener setup and, because 128 is in every read mask, also reads all six LiveData
     * values.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final TextView titleView;

    static {
        sViewsWithIds.put(R.id.date_of_emit, 8);
        sViewsWithIds.put(R.id.collapsing_layout, 9);
    }

    public DetailHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indexes 0 to 7 hold bound views, and 8 and 9 hold the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ImageView) objArr[3], (TextView) objArr[6], (RecyclerView) objArr[4],
                (NestedSwipeRefreshLayout) objArr[0], (TitleBar) objArr[1]);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) objArr[9];
        View view2 = (View) objArr[8];
        this.icon.setTag(null);
        this.title.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[2];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[5];
        this.emptyLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        TextView textView2 = (TextView) objArr[7];
        this.titleView = textView2;
        textView2.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Adapter ids are 1 for refresh, 2 for the title bar left button, 3 for container, 4 for
        // list scroll and 5 for titleView. onItemClick switches on the click ids; the refresh and
        // scroll callbacks do not check theirs.
        this.mCallback17 = new ClickAdapter(this, 3);
        this.mCallback18 = new ClickAdapter(this, 5);
        this.mCallback15 = new RefreshAdapter(this, 1);
        this.mCallback16 = new ScrollPositionForwarder(this, 4);
        this.mCallback14 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    /**
     * The positions i and i2 are not passed on; each scroll report dispatches onScrolled() when a
     * model is set.
     */
    @Override
    public final void onScrollPosition(int i, int i2) {
        AccountViewModel accountViewModel = this.viewModel;
        if (accountViewModel != null) {
            ActionDispatcher.dispatch(accountViewModel.onScrolled());
        }
    }

    @Override
    public final void onRefreshRequested() {
        AccountViewModel accountViewModel = this.viewModel;
        if (accountViewModel != null) {
            ActionDispatcher.dispatch(accountViewModel.onRefresh());
        }
    }

    @Override
    public final void executeBindings() {
        long j3;
        // Copying and clearing the flags under the lock means a LiveData change reported during
        // this pass sets a bit for the next pass instead of being cleared unseen.
        synchronized (this) {
            j3 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountViewModel accountViewModel = this.viewModel;
        List items;
        String accountName;
        boolean refreshing;
        boolean hasContent;
        boolean noContent;
        Drawable drawable;
        CharSequence str;
        boolean followed;
        // Mask 255 covers all eight bits. Every view write below uses the same mask as its read,
        // so the placeholders from the else branch never reach a view.
        if ((j3 & 255) != 0) {
            // 193 is 128 + 64 + 1, so the follow state is re-read on the first bind, on a new
            // model, or when its own LiveData changed.
            long j4 = j3 & 193;
            if (j4 != 0) {
                LiveData isFollowed = accountViewModel != null ? accountViewModel.isFollowed() : null;
                // Registering on each read keeps slot 0 pointed at the current model's LiveData.
                // The slot number must equal case 0 in onFieldChange.
                updateLiveDataRegistration(0, isFollowed);
                // A null or unset value unboxes to false, so an unknown follow state shows
                // ic_follow and gives titleView a false visible flag.
                followed = ViewDataBinding.safeUnbox(isFollowed != null ? (Boolean) isFollowed.getValue() : null);
                if (j4 != 0) {
                    j3 |= followed ? 512L : 256L;
                }
                int drawableId;
                if (followed) {
                    drawableId = R.drawable.ic_close;
                } else {
                    drawableId = R.drawable.ic_follow;
                }
                drawable = AppCompatResources.getDrawable(this.icon.getContext(), drawableId);
            } else {
                drawable = null;
                followed = false;
            }
            // Example: the title LiveData emits, and onFieldChange(1, ...) sets bit 2. On the next
            // pass j3 is 2, and only 2 & 194 is non-zero, so only the title is read and only
            // setTitleBarTitle runs below.
            if ((j3 & 194) != 0) {
                LiveData title = accountViewModel != null ? accountViewModel.getTitle() : null;
                updateLiveDataRegistration(1, title);
                str = title != null ? (CharSequence) title.getValue() : null;
            } else {
                str = null;
            }
            if ((j3 & 196) != 0) {
                LiveData itemsData = accountViewModel != null ? accountViewModel.getItems() : null;
                updateLiveDataRegistration(2, itemsData);
                items = itemsData != null ? (List) itemsData.getValue() : null;
            } else {
                items = null;
            }
            if ((j3 & 200) != 0) {
                LiveData nameData = accountViewModel != null ? accountViewModel.getAccountName() : null;
                updateLiveDataRegistration(3, nameData);
                accountName = nameData != null ? (String) nameData.getValue() : null;
            } else {
                accountName = null;
            }
            if ((j3 & 208) != 0) {
                LiveData refreshingData = accountViewModel != null ? accountViewModel.isRefreshing() : null;
                updateLiveDataRegistration(4, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            // emptyLayout always gets the opposite flag of list. A null value unboxes to false, so
            // it counts as no content.
            if ((j3 & 224) != 0) {
                LiveData contentData = accountViewModel != null ? accountViewModel.hasContent() : null;
                updateLiveDataRegistration(5, contentData);
                hasContent = ViewDataBinding.safeUnbox(contentData != null ? (Boolean) contentData.getValue() : null);
                noContent = !hasContent;
            } else {
                hasContent = false;
                noContent = false;
            }
        } else {
            hasContent = false;
            str = null;
            followed = false;
            drawable = null;
            refreshing = false;
            noContent = false;
            items = null;
            accountName = null;
        }
        if ((j3 & 193) != 0) {
            this.icon.setImageDrawable(drawable);
            ViewBindingAdapter.setVisibleFlag(this.titleView, followed);
        }
        if ((j3 & 200) != 0) {
            TextViewBindingAdapter.setText(this.title, accountName);
        }
        // Listeners and the scroll and refresh hooks are attached only on bit 128, so a new model
        // does not re-attach them. Each callback reads this.viewModel when it fires.
        if ((j3 & 128) != 0) {
            this.container.setOnClickListener(this.mCallback17);
            this.titleView.setOnClickListener(this.mCallback18);
            RecyclerViewBindingsKt.addItemScrollCallback(this.list, this.mCallback16);
            SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.mCallback15);
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.mCallback14);
        }
        if ((j3 & 224) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.emptyLayout, noContent);
            ViewBindingAdapter.setVisibleFlag(this.list, hasContent);
        }
        // The list is passed to setupList only when the items LiveData or the model changed. A
        // null value is passed through as null.
        if ((j3 & 196) != 0) {
            RecyclerViewBindingsKt.setupList(this.list, items);
        }
        if ((j3 & 208) != 0) {
            SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, refreshing);
        }
        if ((j3 & 194) != 0) {
            TitleBarBindings.setTitleBarTitle(this.titleBar, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // This assigns 128 instead of OR-ing, which drops other pending bits. Nothing is lost,
        // because 128 is part of every read mask and all six values are re-read.
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Field ids are the slot numbers given to updateLiveDataRegistration, and slot n sets bit 1 <<
     * n. Only a whole-value change (BR._all) counts; any other property id returns false and
     * leaves the flags alone. Returning true tells the base class that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0: {
                LiveData isFollowed = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                LiveData title = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                LiveData itemsData = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                LiveData nameData = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                LiveData refreshingData = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                LiveData contentData = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7 is accepted; other ids return false without touching the model.
        if (7 != variableId) {
            return false;
        }
        setViewModel((AccountViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
        synchronized (this) {
            // Bit 64 is part of all six read masks, so a new model makes the next pass re-read
            // every LiveData and register every slot against the new model's values.
            this.mDirtyFlags |= 64;
        }
        // Notifies observers of property 7, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 2 (title bar left button) dispatches onNavigationClick(). Ids 3 (container) and 5
        // (titleView) both dispatch onHeaderClick(). A null model or any other id does nothing.
        if (i != 2) {
            if (i == 3) {
                AccountViewModel accountViewModel = this.viewModel;
                if (accountViewModel != null) {
                    ActionDispatcher.dispatch(accountViewModel.onHeaderClick());
                }
            } else if (i == 5) {
                AccountViewModel accountViewModel = this.viewModel;
                if (accountViewModel != null) {
                    ActionDispatcher.dispatch(accountViewModel.onHeaderClick());
                }
            }
        } else {
            AccountViewModel accountViewModel = this.viewModel;
            if (accountViewModel != null) {
                ActionDispatcher.dispatch(accountViewModel.onNavigationClick());
            }
        }
    }
}
