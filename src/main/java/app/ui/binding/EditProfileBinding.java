/*
 * Binds a profile-edit screen that shows either a consumer or an influencer included layout, plus
 * a loading bar, driven by three models. Setters and LiveData callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits, re-reads only the
 * LiveData whose bits are set, updates the progress bar and both includes, and then runs the
 * includes' own pending bindings. The primary model decides which include is visible and drives
 * the progress bar; the other two models go straight to the includes.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.DocumentSource;
import app.ui.contract.NavigationSource;
import app.ui.contract.ViewModelBundle;

public final class EditProfileBinding extends MultiStateBinding {
  /**
   * Include table for four binding slots, filled once in the static block below.
   */
  public static final ViewDataBinding.IncludedLayouts DEFAULT_STATE = new ViewDataBinding.IncludedLayouts(4);

  /**
   * Bit layout: 0x1 isInfluencer LiveData, 0x2 inProgress LiveData, 0x4 and 0x8 the two includes,
   * 0x10 secondary model, 0x20 primary model, 0x40 tertiary model, 0x80 full invalidation. It
   * starts at 0, so nothing binds until a setter, a field change or invalidateAll sets a bit.
   */
  public long mDirtyFlags;

  static {
    // Both includes sit in the root (index 0) and fill binding slots 2 and 3, matching onFieldChange cases 2
    // and 3.
    DEFAULT_STATE.setIncludes(0, new String[]{"edit_profile_consumer_view", "edit_profile_influencer_view"},
        new int[]{2, 3}, new int[]{2131558806, 2131558807});
  }

  public EditProfileBinding(Object _bindingComponent, View _root, ContentLoadingProgressBar contentLoadingProgressBar,
      EditBinding consumerProfileView, FormScreenBinding2 influencerProfileView) {
    super(_bindingComponent, _root, contentLoadingProgressBar, consumerProfileView, influencerProfileView);
  }

  @Override
  public final void executeBindings() {
    // Snapshot and clear under the lock so that a change arriving while views update sets fresh
    // bits for the next pass instead of being wiped.
    long oldDirtyFlags;
    synchronized(this) {
      oldDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    NavigationSource navigationSource = secondaryViewModel;
    DocumentSource documentSource = primaryViewModel;
    ViewModelBundle tertiaryViewModel = this.tertiaryViewModel;
    boolean viewModel_inProgress = false;
    int consumerVisibility;
    int influencerVisibility;
    // 0xA3 covers full invalidation, the primary model and both LiveData slots. Example: setting
    // only the secondary model (0x10) skips all LiveData work here.
    if ((oldDirtyFlags & 0xA3L) != 0l) {
        if ((oldDirtyFlags & 0xA1L) != 0l) {
            LiveData viewModel_isInfluencer2 = documentSource != null ? documentSource.isInfluencer() : null;
            updateLiveDataRegistration(0, viewModel_isInfluencer2);
            // safeUnbox turns a null model, null LiveData or null value into false, which shows
            // the consumer view and hides the influencer view.
            boolean viewModel_isInfluencer = ViewDataBinding.safeUnbox(viewModel_isInfluencer2 != null ? (Boolean) viewModel_isInfluencer2.getValue() : null);
            if ((oldDirtyFlags & 0xA1L) != 0l) {
                // The bits added here fall outside every mask tested below, so they change nothing
                // in this pass.
                oldDirtyFlags |= viewModel_isInfluencer ? 2560L : 1280L;
            }
            // only one of the two included profile views is shown
            consumerVisibility = viewModel_isInfluencer ? View.GONE : View.VISIBLE;
            influencerVisibility = viewModel_isInfluencer ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the visibility block below uses the same
            // 0xA1 mask as the branch that computes real values.
            consumerVisibility = 0;
            influencerVisibility = 0;
        }
        if ((oldDirtyFlags & 0xA2L) != 0l) {
            LiveData inProgressData = documentSource != null ? documentSource.getInProgress() : null;
            // Registers slot 1 on the current LiveData; a later value change calls onFieldChange
            // with localFieldId 1, which sets 0x2 and schedules another pass.
            updateLiveDataRegistration(1, inProgressData);
            viewModel_inProgress = ViewDataBinding.safeUnbox(inProgressData != null ? (Boolean) inProgressData.getValue() : null);
        }
    } else {
        consumerVisibility = 0;
        influencerVisibility = 0;
    }

    if ((oldDirtyFlags & 0xa2L) != 0l) {
        VisibilityBindingAdapter.setProgressVisible(progressBar, viewModel_inProgress);
    }

    if ((oldDirtyFlags & 0xa1L) != 0l) {
        headerLayout.getRoot().setVisibility(consumerVisibility);
        footerLayout.getRoot().setVisibility(influencerVisibility);
    }

    // 0x90 matches a secondary model change or full invalidation; the model, even null, goes to
    // headerLayout as is.
    if ((oldDirtyFlags & 0x90L) != 0l) {
        headerLayout.setModel(navigationSource);
    }

    if ((oldDirtyFlags & 0xc0L) != 0l) {
        footerLayout.setViewModel(tertiaryViewModel);
    }

    // Runs the includes' pending bindings now so their views update in the same pass as this one.
    executeBindingsOn(headerLayout);
    executeBindingsOn(footerLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if this binding has dirty bits or either include still has work.
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }

    if (this.headerLayout.hasPendingBindings()) {
      return true;
    }
    if (this.footerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x80, which every mask in executeBindings includes, so the next
        // pass rebinds everything.
        mDirtyFlags = 128L;
    }
    this.headerLayout.invalidateAll();
    this.footerLayout.invalidateAll();

    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean valueSet = false;

    // Slots 0 to 3 set bits 0x1, 0x2, 0x4 and 0x8 in turn; only fieldId 0 marks a slot dirty, and
    // any other id returns false.
    switch (localFieldId) {
        case 0: ;
            LiveData liveData = (LiveData) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    valueSet = true;
                    break;
            }
            break;
        case 1: ;
            liveData = (LiveData) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    valueSet = true;
                    break;
            }
            break;
        case 2: ;
            EditBinding consumerProfileView = (EditBinding) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    valueSet = true;
                    break;
            }
            break;
        case 3: ;
            FormScreenBinding2 influencerProfileView = (FormScreenBinding2) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    valueSet = true;
                    break;
            }
    }

    return valueSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the same owner to both includes so their LiveData observers follow one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.headerLayout.setLifecycleOwner(lifecycleOwner);
    this.footerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    // The generic variable setter routes each variable id to its model setter.
    if (7 == variableId) {
      this.setPrimaryViewModel((DocumentSource) object);
    } else if (19 == variableId) {
      this.setSecondaryViewModel((NavigationSource) object);
    } else if (20 == variableId) {
      this.setTertiaryViewModel((ViewModelBundle) object);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setPrimaryViewModel(DocumentSource primaryViewModel) {
    this.primaryViewModel = primaryViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Notifies id 7, the id setVariable routes to this setter, then schedules executeBindings.
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void setSecondaryViewModel(NavigationSource secondaryViewModel) {
    this.secondaryViewModel = secondaryViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void setTertiaryViewModel(ViewModelBundle tertiaryViewModel) {
    this.tertiaryViewModel = tertiaryViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
}
