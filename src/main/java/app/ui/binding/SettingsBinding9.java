/*
 * Binds a settings screen made of a title bar and nine arrow items to one ActionHandlers: each
 * view gets a ClickAdapter whose id onItemClick maps to one handler method. The handler is read at
 * click time, so a new one needs no view updates; executeBindings only attaches the listeners, and
 * only on the full pass that invalidateAll starts. While no handler is set, every click does
 * nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding6.TitleBarBindings;
import app.listeners.ClickAdapter;
import app.ui.contract.ActionHandlers;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;

public final class SettingsBinding9 extends SettingsBinding8 implements ClickAdapter.Callback {

  /**
   * Maps one view id to slot 11 of the 12-slot binding array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  @NonNull
  public final SettingsArrowItemView mboundView7;
  public final ClickAdapter mCallback9;
  public final ClickAdapter mCallback10;
  public final ClickAdapter mCallback7;
  public final ClickAdapter mCallback8;
  public final ClickAdapter mCallback5;
  public final ClickAdapter mCallback6;
  public final ClickAdapter mCallback3;
  public final ClickAdapter mCallback4;
  public final ClickAdapter mCallback1;
  public final ClickAdapter mCallback2;

  static {
    sViewsWithIds.put(2131364615, 11);
  }

  public SettingsBinding9(DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private SettingsBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 10 except 7 go to the base class; slot 7 is kept here as mboundView7, and slot 0,
    // the root, only has its tag cleared.
    super(bindingComponent, root, (SettingsArrowItemView) bindings[10],
        (SettingsArrowItemView) bindings[3], (SettingsArrowItemView) bindings[4],
        (SettingsArrowItemView) bindings[8], (SettingsArrowItemView) bindings[5],
        (SettingsArrowItemView) bindings[2], (TitleBar) bindings[1],
        (SettingsArrowItemView) bindings[6], (SettingsArrowItemView) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView7 = (SettingsArrowItemView) bindings[7];
    this.mboundView7.setTag(null);
    this.itemSix.setTag(null);
    this.itemTwo.setTag(null);
    this.itemThree.setTag(null);
    this.itemSeven.setTag(null);
    this.itemFour.setTag(null);
    this.itemOne.setTag(null);
    this.titleBar.setTag(null);
    this.itemFive.setTag(null);
    this.itemEight.setTag(null);
    setRootTag(root);
    // The id passed to each adapter is the case number in onItemClick; adapter and
    // switch must stay in step.
    mCallback9 = new ClickAdapter(this, 9);
    mCallback10 = new ClickAdapter(this, 10);
    mCallback7 = new ClickAdapter(this, 7);
    mCallback8 = new ClickAdapter(this, 8);
    mCallback5 = new ClickAdapter(this, 5);
    mCallback6 = new ClickAdapter(this, 6);
    mCallback3 = new ClickAdapter(this, 3);
    mCallback4 = new ClickAdapter(this, 4);
    mCallback1 = new ClickAdapter(this, 1);
    mCallback2 = new ClickAdapter(this, 2);
    // Starts with the full pass that attaches all ten listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full pass and the only bit executeBindings acts on.
      mDirtyFlags = 2L;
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
  public final boolean setVariable(int variableId, Object variable) {
    // Every variable id goes to setViewModel and returns true; a value of another type fails the
    // cast with ClassCastException.
    setViewModel((ActionHandlers) variable);
    return true;
  }

  @Override
  public final void setViewModel(ActionHandlers ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 marks a new handler, but executeBindings ignores it, so the resulting pass changes
      // no view; the new handler is used from the next click on.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never request a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Click listeners are attached only on the initial (full) binding pass
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView7.setOnClickListener(mCallback7);
      this.itemSix.setOnClickListener(mCallback10);
      this.itemTwo.setOnClickListener(mCallback3);
      this.itemThree.setOnClickListener(mCallback4);
      this.itemSeven.setOnClickListener(mCallback8);
      this.itemFour.setOnClickListener(mCallback5);
      this.itemOne.setOnClickListener(mCallback2);
      TitleBarBindings.setTitleBarLeftClick(this.titleBar, mCallback1);
      this.itemFive.setOnClickListener(mCallback6);
      this.itemEight.setOnClickListener(mCallback9);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Each case reads mViewModel at click time and skips the call when it is null; ids outside 1
    // to 10 fall to default and do nothing.
    switch (sourceId) {
      case 1: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onTitleBarLeftClick();
        }
        break;
      }
      case 2: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          // Id 2 comes from itemOne.
          viewModel.onFirstItemClick();
        }
        break;
      }
      case 3: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          // Id 3 comes from itemTwo.
          viewModel.onPushNotificationClick();
        }
        break;
      }
      case 4: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onThirdItemClick();
        }
        break;
      }
      case 5: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onFourthItemClick();
        }
        break;
      }
      case 6: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onFifthItemClick();
        }
        break;
      }
      case 7: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onSixthItemClick();
        }
        break;
      }
      case 8: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onSeventhItemClick();
        }
        break;
      }
      case 9: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onEighthItemClick();
        }
        break;
      }
      case 10: {
        ActionHandlers viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onProfileClick();
        }
        break;
      }
      default:
        break;
    }
  }
}
