/*
 * Binds a swipe-refresh screen with tabs, a view pager and a progress bar to a ProgressState2 view
 * model. Setting the model, or a change in any of its four LiveData sources, sets a bit in
 * mDirtyFlags. executeBindings then reads only the sources whose masks match, re-registers their
 * observers and pushes their values to the views. A refresh listener and a page-change listener
 * are attached once, on the full rebind. They send user actions back through onRefreshRequested
 * and onIndexSelected to ActionDispatcher.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.binding6.PageBindingAdapter;
import app.binding6.SwipeRefreshBindings;
import app.binding6.TabLayoutBindings;
import app.binding6.VisibilityBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.IndexSelectForwarder;
import app.listeners.RefreshAdapter;
import app.ui.contract.ProgressState2;
import show.grip.presentation.shared.view.TitleBar;

public final class RefreshTabBinding extends ProgressTabBinding implements RefreshAdapter.Callback, IndexSelectForwarder.IndexSelectCallback {

  /**
   * Maps the ids of views that carry no binding expressions to their slots in the bindings array,
   * so mapBindings can still find them.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /* flag mapping
      flag 0 (0x1L): progressViewModel.progressMaxLiveData
      flag 1 (0x2L): progressViewModel.progressDoneLiveData
      flag 2 (0x4L): progressViewModel.progressRunningLiveData
      flag 3 (0x8L): progressViewModel.progressValueLiveData
      flag 4 (0x10L): progressViewModel
      flag 5 (0x20L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;

  @NonNull
  public final NestedSwipeRefreshLayout refreshLayout;

  @Nullable
  public final RefreshAdapter mCallback208;

  @Nullable
  public final IndexSelectForwarder mCallback209;

  static {
    // The toolbar lands in slot 4 and is passed to the parent constructor as its TitleBar.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.view, 5);
  }
  public RefreshTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indices 0 to 5, matching the highest index held in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private RefreshTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ContentLoadingProgressBar) bindings[3]
      , (TabLayout) bindings[1]
      , (TitleBar) bindings[4]
      , (ViewPager) bindings[2]
      );
    // Tags are cleared once the views are mapped; setRootTag then marks the root so the binding
    // can be found again from that view.
    this.progressBar.setTag(null);
    this.refreshLayout = (NestedSwipeRefreshLayout) bindings[0];
    this.refreshLayout.setTag(null);
    this.tabLayout.setTag(null);
    this.viewSwitcher.setTag(null);
    setRootTag(root);
    // listeners
    mCallback208 = new RefreshAdapter(this, 1);
    mCallback209 = new IndexSelectForwarder(this, 2);
    // Starts with a full rebind, so the first executeBindings reads every source and attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit, and every mask in executeBindings includes it, so all
        // branches run.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // variableId is not checked; the object is cast to ProgressState2, and an object of another
    // type throws ClassCastException.
    setProgressViewModel((ProgressState2) variable);
    return true;
  }

  @Override
  public final void setProgressViewModel(@Nullable ProgressState2 ProgressViewModel) {
    this.progressViewModel = ProgressViewModel;
    synchronized(this) {
        // Bit 0x10 means the model itself changed; it is part of the 0x39, 0x32 and 0x34 masks, so
        // each LiveData is looked up again on the new model.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 3 match the ids passed to updateLiveDataRegistration: 0 is max, 1 is done, 2
    // is running and 3 is value. Any other id returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeProgressViewModelProgressMaxLiveData((LiveData) object, fieldId);
      case 1 :
        return onChangeProgressViewModelProgressDoneLiveData((LiveData) object, fieldId);
      case 2 :
        return onChangeProgressViewModelProgressRunningLiveData((LiveData) object, fieldId);
      case 3 :
        return onChangeProgressViewModelProgressValueLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressViewModelProgressMaxLiveData(LiveData ProgressViewModelProgressMaxLiveData, int fieldId) {
    // Field id 0 means the LiveData's value changed; only then is the bit set and true returned to
    // request a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeProgressViewModelProgressDoneLiveData(LiveData ProgressViewModelProgressDoneLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeProgressViewModelProgressRunningLiveData(LiveData ProgressViewModelProgressRunningLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeProgressViewModelProgressValueLiveData(LiveData ProgressViewModelProgressValueLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData progressViewModelProgressMaxLiveData = null;
    LiveData progressViewModelProgressDoneLiveData = null;
    Integer progressViewModelProgressMaxLiveDataValue = null;
    ProgressState2 progressViewModel = this.progressViewModel;
    Boolean progressViewModelProgressRunningLiveDataValue = null;
    LiveData progressViewModelProgressRunningLiveData = null;
    boolean progressViewModelProgressRunningLiveDataValueJavaLangBooleanFalse = false;
    Boolean progressViewModelProgressDoneLiveDataValue = null;
    List progressViewModelProgressValueLiveDataValue = null;
    boolean progressViewModelProgressDoneLiveDataValueJavaLangBooleanFalse = false;
    LiveData progressViewModelProgressValueLiveData = null;

    // 0x3f covers every bit, so this outer test passes whenever anything is dirty.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x39 is 0x20 | 0x10 | 0x08 | 0x01, meaning a full rebind, a new model, a value change or
        // a max change. For example, if only max changes, dirty is 0x01, and 0x01 & 0x39 is
        // nonzero, so max and value are both read again because bindItems takes both.
        if ((dirtyFlags & 0x39L) != 0) {

                if (progressViewModel != null) {
                    // read ProgressViewModel.progressMaxLiveData
                    progressViewModelProgressMaxLiveData = progressViewModel.getProgressMax();
                    // read ProgressViewModel.progressValueLiveData
                    progressViewModelProgressValueLiveData = progressViewModel.getProgressValue();
                }
                // Registration moves the observer to the current LiveData; passing null, as
                // happens when the model is null, drops the old observer.
                updateLiveDataRegistration(0, progressViewModelProgressMaxLiveData);
                updateLiveDataRegistration(3, progressViewModelProgressValueLiveData);

                if (progressViewModelProgressMaxLiveData != null) {
                    // read ProgressViewModel.progressMaxLiveData.getValue()
                    progressViewModelProgressMaxLiveDataValue = (Integer) progressViewModelProgressMaxLiveData.getValue();
                }
                if (progressViewModelProgressValueLiveData != null) {
                    // read ProgressViewModel.progressValueLiveData.getValue()
                    progressViewModelProgressValueLiveDataValue = (List) progressViewModelProgressValueLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (progressViewModel != null) {
                    // read ProgressViewModel.progressDoneLiveData
                    progressViewModelProgressDoneLiveData = progressViewModel.isProgressDone();
                }
                updateLiveDataRegistration(1, progressViewModelProgressDoneLiveData);

                if (progressViewModelProgressDoneLiveData != null) {
                    // read ProgressViewModel.progressDoneLiveData.getValue()
                    progressViewModelProgressDoneLiveDataValue = (Boolean) progressViewModelProgressDoneLiveData.getValue();
                }

                // read safeUnbox(ProgressViewModel.progressDoneLiveData.getValue())
                progressViewModelProgressDoneLiveDataValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(progressViewModelProgressDoneLiveDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (progressViewModel != null) {
                    // read ProgressViewModel.progressRunningLiveData
                    progressViewModelProgressRunningLiveData = progressViewModel.isProgressRunning();
                }
                updateLiveDataRegistration(2, progressViewModelProgressRunningLiveData);

                if (progressViewModelProgressRunningLiveData != null) {
                    // read ProgressViewModel.progressRunningLiveData.getValue()
                    progressViewModelProgressRunningLiveDataValue = (Boolean) progressViewModelProgressRunningLiveData.getValue();
                }

                // read safeUnbox(ProgressViewModel.progressRunningLiveData.getValue())
                progressViewModelProgressRunningLiveDataValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(progressViewModelProgressRunningLiveDataValue);
        }
    }
    // The done flag, not the running flag, drives the progress bar's visibility.
    if ((dirtyFlags & 0x32L) != 0) {
        VisibilityBindingAdapter.setProgressVisible(this.progressBar, progressViewModelProgressDoneLiveDataValueJavaLangBooleanFalse);
    }
    // Listeners are attached only on a full rebind; a model swap keeps the same listeners, which
    // read this.progressViewModel when they fire.
    if ((dirtyFlags & 0x20L) != 0) {
        SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.mCallback208);
        TabLayoutBindings.attachTabsWithSwitcher(this.tabLayout, this.viewSwitcher, null);
        PageBindingAdapter.bindChangeListener(this.viewSwitcher, this.mCallback209);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The running flag controls the swipe spinner, independently of the progress bar above.
        SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, progressViewModelProgressRunningLiveDataValueJavaLangBooleanFalse);
    }
    if ((dirtyFlags & 0x39L) != 0) {
        PageBindingAdapter.bindItems(this.viewSwitcher, progressViewModelProgressValueLiveDataValue, progressViewModelProgressMaxLiveDataValue);
    }
  }

  @Override
  public final void onRefreshRequested() {
    // localize variables for thread safety
    // progressViewModel
    ProgressState2 progressViewModel = this.progressViewModel;
    // progressViewModel != null
    boolean progressViewModelJavaLangObjectNull = false;

    // The field is read once into a local, so the check and the call see the same model; with no
    // model the refresh does nothing.
    progressViewModelJavaLangObjectNull = (progressViewModel) != (null);
    if (progressViewModelJavaLangObjectNull) {
        ActionDispatcher.dispatchClick(progressViewModel.getProgressDetail());
    }
  }

  @Override
  public final void onIndexSelected(int position) {
    // localize variables for thread safety
    // progressViewModel != null
    boolean progressViewModelJavaLangObjectNull = false;
    // progressViewModel
    ProgressState2 progressViewModel = this.progressViewModel;

    progressViewModelJavaLangObjectNull = (progressViewModel) != (null);
    if (progressViewModelJavaLangObjectNull) {
        // Dispatches the progress label together with the selected position; without a model
        // nothing is dispatched.
        ActionDispatcher.dispatchPosition(progressViewModel.getProgressLabel(), position);
    }
  }
}
