/*
 * Binds a screen of a title bar and an included list layout to a FollowingListCallbacks handler.
 * setHandler stores the handler, sets a dirty bit and schedules a rebind. executeBindings then
 * takes and clears the bits under the object lock and pushes the title, the left-click callback
 * and the handler into the title bar and the included binding. Title updates come from a
 * registered LiveData through onFieldChange, and a left click on the title bar ends in the
 * handler's onRefresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.TitleBarBindings;
import app.ui.contract.FollowingListBinder.FollowingListCallbacks;
import app.listeners.ClickAdapter;

import show.grip.presentation.shared.view.TitleBar;

public final class AdUserListBinding extends TitleBarBinding7 implements ClickAdapter.Callback {

    /**
     * Declares that index 0 includes user_list_view with its root at bindings slot 2. mapBindings
     * therefore stores that layout's own binding in slot 2, and the private constructor casts it
     * to RefreshListBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;
    public final ClickAdapter mCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"user_list_view"},
                new int[]{2},
                new int[]{2131559324});
    }

    public AdUserListBinding(
            final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private AdUserListBinding(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (TitleBar) bindings[1],
                (RefreshListBinding) bindings[2]);
        // Every bit is set while the fields are wired; invalidateAll below replaces this with the
        // full-rebind bit 0x8.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleBar.setTag(null);
        setContainedBinding(contentHolder);
        setRootTag(root);
        mCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the title LiveData registered in executeBindings; a change marks
                // 0x1 so the next pass re-reads the title.
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeContentHolder((RefreshListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(final LiveData<String> ViewModel, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentHolder(final RefreshListBinding ViewHolder, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // variableId is not checked; any variable is cast to FollowingListCallbacks and becomes
        // the handler.
        setHandler((FollowingListCallbacks) variable);
        return true;
    }

    @Override
    public final void setHandler(final FollowingListCallbacks Handler) {
        this.viewModelHolder = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Flags: 0x1 title, 0x2 content holder, 0x4 handler, 0x8 full rebind.
        final String ViewModelGetTitle;
        final FollowingListCallbacks ViewModel = viewModelHolder;
        // Mask 0xd means title, handler or full rebind. Example: only the title LiveData emitted,
        // so dirtyFlags is 0x1. The title is re-read and set, but 0x1 & 0x8 and 0x1 & 0xc are both
        // zero, so the click listener and the included binding's view model stay as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            final LiveData<String> ViewModelTitle = ViewModel != null ? ViewModel.getTitle() : null;
            // Moves the observer to this handler's LiveData, or removes it when the handler or its
            // title is null.
            updateLiveDataRegistration(0, ViewModelTitle);
            ViewModelGetTitle = ViewModelTitle != null ? ViewModelTitle.getValue() : null;
        } else {
            ViewModelGetTitle = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TitleBarBindings.setTitleBarLeftClick(titleBar, mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TitleBarBindings.setTitleBarTitle(titleBar, ViewModelGetTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            contentHolder.setViewModel(ViewModel);
        }
        // Runs on every pass, even when only 0x2 was set, so pending changes in the included
        // binding are applied.
        executeBindingsOn(contentHolder);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        contentHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int position, final View target) {
        // viewModelHolder.onRefresh()
        final FollowingListCallbacks viewModel = viewModelHolder;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
}
