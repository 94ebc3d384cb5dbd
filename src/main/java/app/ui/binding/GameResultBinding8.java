/*
 * Binds a game result screen: an included top view, a rounded panel holding two included history
 * item views, a title, a subtitle, an image, a divider, a button and a count-down button. The
 * values come from a ToolbarStateSource view model, and the included top view gets a
 * ButtonViewModel. executeBindings copies and clears mDirtyFlags, re-reads and re-observes only
 * the LiveData whose bits are set, then pushes the values into views and child bindings. LiveData
 * changes come back through onFieldChange, and the two setters mark their own bits; each of these
 * paths leads to a rebind. Clicks and the end of the count-down come back through onItemClick and
 * onCountDownFinished, which dispatch actions taken from the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.binding6.ViewAdapters;
import app.binding6.ViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import app.ui.contract.ButtonViewModel;
import app.ui.contract.ToolbarStateSource;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.CountDownAdapter;
import show.grip.presentation.shared.view.GameResultCountDownButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both callback interfaces so that the ClickAdapter and CountDownAdapter instances
 * built with this object and an id report back to onItemClick and onCountDownFinished.
 */
public final class GameResultBinding8 extends CountDownResultBinding2 implements ClickAdapter.Callback, CountDownAdapter.Callback {
  /**
   * Tells mapBindings which slots of the 19-slot view array are filled by included layouts and
   * which layout resource each one inflates.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Maps view resource ids to slots 12 to 18, so mapBindings can also store views that carry an id
   * but no binding tag.
   */
  public static final SparseIntArray VIEW_IDS;

  // Bits 0-15: observed fields, 16: localViewModel, 17: viewModel, 18: full rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Id 3, attached to button in executeBindings; onItemClick dispatches the view model's dismiss
   * action for it.
   */
  public final ClickAdapter countdownClickListener;

  /**
   * Id 4, attached as the click listener of countDownButton; onItemClick dispatches the retry
   * signal for it.
   */
  public final ClickAdapter retryClickListener;

  /**
   * Id 5, bound as the count-down listener of countDownButton; it calls onCountDownFinished rather
   * than onItemClick.
   */
  public final CountDownAdapter itemClickListener;

  /**
   * Id 1, attached to rootLayout; onItemClick dispatches the click signal for it.
   */
  public final ClickAdapter rootClickListener;

  /**
   * Id 2, attached to container; onItemClick dispatches the same retry signal as id 4.
   */
  public final ClickAdapter historyClickListener;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    // Slot 0, the root, includes the top view, which mapBindings binds into slot 9.
    INCLUDES.setIncludes(0, new String[] {"game_result_top_view"}, new int[] {9}, new int[] {2131558893});
    // Slot 5, the rounded layout, includes two copies of the history item layout, bound into slots
    // 10 and 11; these become leftItem and rightItem.
    INCLUDES.setIncludes(5, new String[] {"auction_result_history_item_view", "auction_result_history_item_view"}, new int[] {10, 11}, new int[] {2131558439, 2131558439});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363162, 12);
    VIEW_IDS.put(2131364508, 13);
    VIEW_IDS.put(2131364313, 14);
    VIEW_IDS.put(2131364311, 15);
    VIEW_IDS.put(2131365207, 16);
    VIEW_IDS.put(2131362191, 17);
    VIEW_IDS.put(2131362233, 18);
  }

  public GameResultBinding8(DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings walks the inflated tree and returns 19 slots, filled from the layout tags,
    // INCLUDES and VIEW_IDS.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 19, INCLUDES, VIEW_IDS));
  }

  private GameResultBinding8(DataBindingComponent bindingComponent, View view, Object[] views) {
    // Slot mapping: 2 container, 7 button, 8 countDownButton, 6 divider, 9 contentView, 5
    // roundedLayout, 1 imageView, 10 leftItem, 11 rightItem.
    super(bindingComponent, view, (LinearLayoutCompat) views[2], (AppCompatButton) views[7],
        (GameResultCountDownButton) views[8], (View) views[6], (ButtonBinding3) views[9],
        (RoundedConstraintLayout) views[5], (ImageView) views[1], (ItemSelectorBinding) views[10],
        (ItemSelectorBinding) views[11]);
    // Clears the binding tags that the layout carried so mapBindings could place each view in its
    // slot.
    this.container.setTag(null);
    this.button.setTag(null);
    this.countDownButton.setTag(null);
    this.divider.setTag(null);
    // Registers each included binding as a child of this one.
    if (this.contentView != null) {
      setContainedBinding(this.contentView);
    }
    this.roundedLayout.setTag(null);
    // Slot 0 holds the root ConstraintLayout that was passed in as view.
    this.rootLayout = (ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    TextView titleText = (TextView) views[3];
    this.titleText = titleText;
    this.titleText.setTag(null);
    TextView subtitleText = (TextView) views[4];
    this.subtitleText = subtitleText;
    this.subtitleText.setTag(null);
    this.imageView.setTag(null);
    if (this.leftItem != null) {
      setContainedBinding(this.leftItem);
    }
    if (this.rightItem != null) {
      setContainedBinding(this.rightItem);
    }
    // Marks the root view as belonging to this binding.
    setRootTag(view);
    // The listeners are created after every view field is assigned, and before invalidateAll
    // schedules the first pass that attaches them.
    countdownClickListener = new ClickAdapter(this, 3);
    retryClickListener = new ClickAdapter(this, 4);
    itemClickListener = new CountDownAdapter(this, 5);
    rootClickListener = new ClickAdapter(this, 1);
    historyClickListener = new ClickAdapter(this, 2);
    // Sets the full-rebind bit, invalidates the three children and requests a rebind, so every
    // value is read on the first pass.
    invalidateAll();
  }

  @Override
  public final void onCountDownFinished() {
    ToolbarStateSource localViewModel = this.mainViewModel;
    if (localViewModel != null) {
      ActionDispatcher.dispatch(localViewModel.getNavigator());
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarStateSource localViewModel = this.mainViewModel;
    ButtonViewModel viewModel = this.resultViewModel;
    String localViewModelRightSubtitle = null;
    boolean localViewModelCountdownEnabled = false;
    CharSequence localViewModelTitle = null;
    boolean localViewModelRoundedVisible = false;
    String localViewModelLeftSubtitle = null;
    String localViewModelImage = null;
    CharSequence localViewModelSubtitle = null;
    boolean localViewModelDividerVisible = false;
    String localViewModelRightTitle = null;
    boolean localViewModelLeftItemVisible = false;
    String localViewModelRightIcon = null;
    String localViewModelLeftTitle = null;
    String localViewModelLeftIcon = null;

    // 0x56f7f covers bits 0–6, 8–11, 13 and 14 (the observed LiveData), plus bit 16 (view model)
    // and bit 18 (full rebind). It leaves out bits 7, 12 and 15 (child bindings) and bit 17.
    if ((dirtyFlags & 0x56f7fL) != 0) {
      // Each block tests its own bit OR'd with 0x50000. For example, 0x50001 is true when
      // right-subtitle data changed, when a new view model was set, or on a full rebind; a change
      // to any other LiveData leaves this read skipped.
      if ((dirtyFlags & 0x50001L) != 0) {
        LiveData<?> localViewModelRightSubtitleData = null;
        if (localViewModel != null) {
          localViewModelRightSubtitleData = localViewModel.getSecondUserAmount();
        }
        // Moves the observer in slot 0 to the current LiveData, or drops it when that is null, so
        // later changes reach onFieldChange with id 0.
        updateLiveDataRegistration(0, localViewModelRightSubtitleData);
        if (localViewModelRightSubtitleData != null) {
          localViewModelRightSubtitle = (String) localViewModelRightSubtitleData.getValue();
        }
      }
      if ((dirtyFlags & 0x50002L) != 0) {
        LiveData<?> localViewModelCountdownEnabledData = null;
        if (localViewModel != null) {
          localViewModelCountdownEnabledData = localViewModel.getWinnerVisibleValue();
        }
        updateLiveDataRegistration(1, localViewModelCountdownEnabledData);
        // safeUnbox turns a missing view model or a null value into false.
        localViewModelCountdownEnabled = ViewDataBinding.safeUnbox(localViewModelCountdownEnabledData != null ? (Boolean) localViewModelCountdownEnabledData.getValue() : null);
      }
      if ((dirtyFlags & 0x50004L) != 0) {
        LiveData<?> localViewModelTitleData = null;
        if (localViewModel != null) {
          localViewModelTitleData = localViewModel.getTitle();
        }
        updateLiveDataRegistration(2, localViewModelTitleData);
        if (localViewModelTitleData != null) {
          localViewModelTitle = (CharSequence) localViewModelTitleData.getValue();
        }
      }
      if ((dirtyFlags & 0x50008L) != 0) {
        LiveData<?> localViewModelRoundedVisibleData = null;
        if (localViewModel != null) {
          // This Boolean drives the visibility of roundedLayout.
          localViewModelRoundedVisibleData = localViewModel.getAnyBid();
        }
        updateLiveDataRegistration(3, localViewModelRoundedVisibleData);
        localViewModelRoundedVisible = ViewDataBinding.safeUnbox(localViewModelRoundedVisibleData != null ? (Boolean) localViewModelRoundedVisibleData.getValue() : null);
      }
      if ((dirtyFlags & 0x50010L) != 0) {
        LiveData<?> localViewModelLeftSubtitleData = null;
        if (localViewModel != null) {
          localViewModelLeftSubtitleData = localViewModel.getWinnerAmount();
        }
        updateLiveDataRegistration(4, localViewModelLeftSubtitleData);
        if (localViewModelLeftSubtitleData != null) {
          localViewModelLeftSubtitle = (String) localViewModelLeftSubtitleData.getValue();
        }
      }
      if ((dirtyFlags & 0x50020L) != 0) {
        LiveData<?> localViewModelImageData = null;
        if (localViewModel != null) {
          // getSubtitle's value is loaded into imageView as the image source, not shown as text.
          localViewModelImageData = localViewModel.getSubtitle();
        }
        updateLiveDataRegistration(5, localViewModelImageData);
        if (localViewModelImageData != null) {
          localViewModelImage = (String) localViewModelImageData.getValue();
        }
      }
      if ((dirtyFlags & 0x50040L) != 0) {
        LiveData<?> localViewModelSubtitleData = null;
        if (localViewModel != null) {
          // This value is the text placed in subtitleText.
          localViewModelSubtitleData = localViewModel.getFormattedAmountValue();
        }
        updateLiveDataRegistration(6, localViewModelSubtitleData);
        if (localViewModelSubtitleData != null) {
          localViewModelSubtitle = (CharSequence) localViewModelSubtitleData.getValue();
        }
      }
      if ((dirtyFlags & 0x50100L) != 0) {
        LiveData<?> localViewModelDividerVisibleData = null;
        if (localViewModel != null) {
          // One Boolean drives both the divider and the right item's visibility.
          localViewModelDividerVisibleData = localViewModel.getSecondUserFound();
        }
        updateLiveDataRegistration(8, localViewModelDividerVisibleData);
        localViewModelDividerVisible = ViewDataBinding.safeUnbox(localViewModelDividerVisibleData != null ? (Boolean) localViewModelDividerVisibleData.getValue() : null);
      }
      if ((dirtyFlags & 0x50200L) != 0) {
        LiveData<?> localViewModelRightTitleData = null;
        if (localViewModel != null) {
          localViewModelRightTitleData = localViewModel.getSecondUserName();
        }
        updateLiveDataRegistration(9, localViewModelRightTitleData);
        if (localViewModelRightTitleData != null) {
          localViewModelRightTitle = (String) localViewModelRightTitleData.getValue();
        }
      }
      if ((dirtyFlags & 0x50400L) != 0) {
        LiveData<?> localViewModelLeftItemVisibleData = null;
        if (localViewModel != null) {
          // This Boolean drives only the left item's root visibility.
          localViewModelLeftItemVisibleData = localViewModel.getFirstUserFound();
        }
        updateLiveDataRegistration(10, localViewModelLeftItemVisibleData);
        localViewModelLeftItemVisible = ViewDataBinding.safeUnbox(localViewModelLeftItemVisibleData != null ? (Boolean) localViewModelLeftItemVisibleData.getValue() : null);
      }
      if ((dirtyFlags & 0x50800L) != 0) {
        LiveData<?> localViewModelRightIconData = null;
        if (localViewModel != null) {
          localViewModelRightIconData = localViewModel.getSecondUserDetail();
        }
        updateLiveDataRegistration(11, localViewModelRightIconData);
        if (localViewModelRightIconData != null) {
          localViewModelRightIcon = (String) localViewModelRightIconData.getValue();
        }
      }
      // Slots 13 and 14 come after 12 because slots 7, 12 and 15 belong to the included bindings
      // in onFieldChange.
      if ((dirtyFlags & 0x52000L) != 0) {
        LiveData<?> localViewModelLeftTitleData = null;
        if (localViewModel != null) {
          localViewModelLeftTitleData = localViewModel.getFirstUserName();
        }
        updateLiveDataRegistration(13, localViewModelLeftTitleData);
        if (localViewModelLeftTitleData != null) {
          localViewModelLeftTitle = (String) localViewModelLeftTitleData.getValue();
        }
      }
      if ((dirtyFlags & 0x54000L) != 0) {
        LiveData<?> localViewModelLeftIconData = null;
        if (localViewModel != null) {
          localViewModelLeftIconData = localViewModel.getFirstUserDetail();
        }
        updateLiveDataRegistration(14, localViewModelLeftIconData);
        if (localViewModelLeftIconData != null) {
          localViewModelLeftIcon = (String) localViewModelLeftIconData.getValue();
        }
      }
    }
    // Bit 18 alone: the listeners are attached only on a full rebind, since they never change
    // after construction.
    if ((dirtyFlags & 0x40000L) != 0) {
      this.container.setOnClickListener(historyClickListener);
      this.button.setOnClickListener(countdownClickListener);
      this.countDownButton.setOnClickListener(retryClickListener);
      ViewAdapters.bindOnCountDownListener(this.countDownButton, itemClickListener);
      this.rootLayout.setOnClickListener(rootClickListener);
    }
    if ((dirtyFlags & 0x50002L) != 0) {
      // Re-applied when the count-down Boolean changes, a view model is set, or a full rebind
      // runs.
      ViewAdapters.bindCountDownRunning(this.countDownButton, localViewModelCountdownEnabled);
    }
    if ((dirtyFlags & 0x50100L) != 0) {
      ViewBindingAdapter.setVisibleFlag(this.divider, localViewModelDividerVisible);
      // The right item's root is hidden or shown together with the divider.
      ViewBindingAdapter.setVisibleFlag(this.rightItem.getRoot(), localViewModelDividerVisible);
    }
    // 0x60000 is bit 17 or bit 18, so setting the ToolbarStateSource (bit 16) does not resend the
    // ButtonViewModel to the included top view.
    if ((dirtyFlags & 0x60000L) != 0) {
      this.contentView.setButtonViewModel(viewModel);
    }
    if ((dirtyFlags & 0x50008L) != 0) {
      ViewBindingAdapter.setVisibleFlag(this.roundedLayout, localViewModelRoundedVisible);
    }
    if ((dirtyFlags & 0x50004L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, localViewModelTitle);
    }
    if ((dirtyFlags & 0x50040L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, localViewModelSubtitle);
    }
    if ((dirtyFlags & 0x50020L) != 0) {
      // Loads the URL-like value with a fixed ImageType and two flag arguments; a null value still
      // reaches loadImage.
      ImageViewBindings.loadImage(this.imageView, localViewModelImage, ImageType.F_W250_H250, false, true);
    }
    if ((dirtyFlags & 0x52000L) != 0) {
      // The title, subtitle and icon of each item are set separately, each under its own bit, so
      // one changed LiveData updates only one property.
      this.leftItem.setTitle(localViewModelLeftTitle);
    }
    if ((dirtyFlags & 0x50010L) != 0) {
      this.leftItem.setSubtitle(localViewModelLeftSubtitle);
    }
    if ((dirtyFlags & 0x54000L) != 0) {
      this.leftItem.setIconUrl(localViewModelLeftIcon);
    }
    if ((dirtyFlags & 0x50400L) != 0) {
      ViewBindingAdapter.setVisibleFlag(this.leftItem.getRoot(), localViewModelLeftItemVisible);
    }
    if ((dirtyFlags & 0x50200L) != 0) {
      this.rightItem.setTitle(localViewModelRightTitle);
    }
    if ((dirtyFlags & 0x50001L) != 0) {
      this.rightItem.setSubtitle(localViewModelRightSubtitle);
    }
    if ((dirtyFlags & 0x50800L) != 0) {
      this.rightItem.setIconUrl(localViewModelRightIcon);
    }
    // The children run after this pass has pushed values into them, so those values appear in the
    // same frame.
    executeBindingsOn(this.contentView);
    executeBindingsOn(this.leftItem);
    executeBindingsOn(this.rightItem);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentView.hasPendingBindings()) {
      return true;
    }
    if (leftItem.hasPendingBindings()) {
      return true;
    }
    if (rightItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since bit 18 alone is enough for every block in executeBindings
      // to run.
      mDirtyFlags = 0x40000L;
    }
    // Children are invalidated too, so a full rebind also refreshes their own bindings.
    contentView.invalidateAll();
    leftItem.invalidateAll();
    rightItem.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLocalViewModelRightSubtitle((LiveData<?>) object, fieldId);
      case 1 :
        return onChangeLocalViewModelCountdownEnabled((LiveData<?>) object, fieldId);
      case 2 :
        return onChangeLocalViewModelTitle((LiveData<?>) object, fieldId);
      case 3 :
        return onChangeLocalViewModelRoundedVisible((LiveData<?>) object, fieldId);
      case 4 :
        return onChangeLocalViewModelLeftSubtitle((LiveData<?>) object, fieldId);
      case 5 :
        return onChangeLocalViewModelImage((LiveData<?>) object, fieldId);
      case 6 :
        return onChangeLocalViewModelSubtitle((LiveData<?>) object, fieldId);
      case 7 :
        return onChangeLeftItem((ItemSelectorBinding) object, fieldId);
      case 8 :
        return onChangeLocalViewModelDividerVisible((LiveData<?>) object, fieldId);
      case 9 :
        return onChangeLocalViewModelRightTitle((LiveData<?>) object, fieldId);
      case 10 :
        return onChangeLocalViewModelLeftItemVisible((LiveData<?>) object, fieldId);
      case 11 :
        return onChangeLocalViewModelRightIcon((LiveData<?>) object, fieldId);
      case 12 :
        return onChangeRightItem((ItemSelectorBinding) object, fieldId);
      case 13 :
        return onChangeLocalViewModelLeftTitle((LiveData<?>) object, fieldId);
      case 14 :
        return onChangeLocalViewModelLeftIcon((LiveData<?>) object, fieldId);
      case 15 :
        return onChangeContentView((ButtonBinding3) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all change marks the bit; returning true tells the caller that a rebind is needed,
   * and any other fieldId is ignored.
   */
  private boolean onChangeLocalViewModelRightSubtitle(LiveData<?> LocalViewModelRightSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelCountdownEnabled(LiveData<?> LocalViewModelCountdownEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelTitle(LiveData<?> LocalViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelRoundedVisible(LiveData<?> LocalViewModelRoundedVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelLeftSubtitle(LiveData<?> LocalViewModelLeftSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelImage(LiveData<?> LocalViewModelImage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelSubtitle(LiveData<?> LocalViewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Bit 7 marks a change reported by the left item binding.
   */
  private boolean onChangeLeftItem(ItemSelectorBinding LeftItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelDividerVisible(LiveData<?> LocalViewModelDividerVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelRightTitle(LiveData<?> LocalViewModelRightTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelLeftItemVisible(LiveData<?> LocalViewModelLeftItemVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelRightIcon(LiveData<?> LocalViewModelRightIcon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Bit 12 marks a change reported by the right item binding.
   */
  private boolean onChangeRightItem(ItemSelectorBinding RightItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelLeftTitle(LiveData<?> LocalViewModelLeftTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeLocalViewModelLeftIcon(LiveData<?> LocalViewModelLeftIcon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Bit 15 marks a change reported by the included top view binding.
   */
  private boolean onChangeContentView(ButtonBinding3 ContentView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.contentView.setLifecycleOwner(lifecycleOwner);
    this.leftItem.setLifecycleOwner(lifecycleOwner);
    this.rightItem.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (7 == variableId) {
      setFirstViewModel((ToolbarStateSource) variable);
    } else if (24 == variableId) {
      setSecondViewModel((ButtonViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setFirstViewModel(ToolbarStateSource LocalViewModel) {
    this.mainViewModel = LocalViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onItemClick(final int localFieldId, final View callbackArg_0) {
    switch(localFieldId) {
      case 3: {
        ToolbarStateSource localViewModel = this.mainViewModel;
        if (localViewModel != null) {
          ActionDispatcher.dispatch(localViewModel.getDismissActionValue());
        }
        break;
      }
      case 4: {
        ToolbarStateSource localViewModel = this.mainViewModel;
        if (localViewModel != null) {
          ActionDispatcher.dispatch(localViewModel.getRetrySignal());
        }
        break;
      }
      case 1: {
        ToolbarStateSource localViewModel = this.mainViewModel;
        if (localViewModel != null) {
          ActionDispatcher.dispatch(localViewModel.getClickSignal());
        }
        break;
      }
      case 2: {
        ToolbarStateSource localViewModel = this.mainViewModel;
        if (localViewModel != null) {
          ActionDispatcher.dispatch(localViewModel.getRetrySignal());
        }
        break;
      }
    }
  }


  @Override
  public final void setSecondViewModel(ButtonViewModel SecondViewModel) {
    this.resultViewModel = SecondViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

}
