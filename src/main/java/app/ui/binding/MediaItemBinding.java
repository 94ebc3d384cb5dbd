/*
 * Data binding for a profile-style row: an avatar, a badge, a name, a subtitle and several
 * state-driven views fed from a DrawableControlState, plus an included badge_view binding held as
 * toolbarView. setViewModel, invalidateAll and the included binding put change bits into
 * mDirtyFlags. executeBindings takes those bits and clears them under the lock, derives
 * visibilities and text from the view model, and pushes them to the views. Clicks on four views
 * reach onItemClick, which calls one view-model action per index. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also pass on to toolbarView.
 */
package app.ui.binding;

import show.grip.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import app.listeners.ClickAdapter;
import app.model4.DrawableControlState;
import app.binding6.ImageViewBindings;

public final class MediaItemBinding
  extends ProfileHeaderBinding2
    implements ClickAdapter.Callback {

  /**
   * Sizes the mapped binding array at 14 slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

  public static final SparseIntArray sViewsWithIds;
  static {
    // Declares that the view in slot 0 includes the badge_view layout, whose binding lands in slot
    // 11 of the array.
    sIncludes.setIncludes(0,
      new String[] {
        "badge_view"
      },
        new int[] {
          11
        },
    new int[] {
          R.layout.badge_view
        });
    // These views are found by id: main_layout goes to slot 12 and extra_image to slot 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_layout, 12);
    sViewsWithIds.put(R.id.extra_image, 13);
  }

  /**
   * Bit 0x1 marks a change in the included binding, 0x2 a new view model and 0x4 a full
   * invalidation. The starting value -1L is replaced by 0x4 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout4;

  @NonNull
  public final View overlayView;
  /**
   * Each adapter is built with this binding as its callback and a fixed number. The numbers 1 to 4
   * match the case labels in onItemClick.
   */
  public final ClickAdapter playClickCallback;
  public final ClickAdapter nextClickCallback;
  public final ClickAdapter closeClickCallback;
  public final ClickAdapter retryClickCallback;

  public MediaItemBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills the 14-slot array, which the private
    // constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MediaItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Each slot index must hold a view of the cast type; a mismatch fails here with a
    // ClassCastException.
    super(bindingComponent, root, (TextView) bindings[9], (ConstraintLayout) bindings[7],
        (ImageButton) bindings[8], (Group) bindings[3], (SimpleBinding) bindings[11],
        (ImageView) bindings[2], (CircleFrameLayout) bindings[1], (ImageView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[4]);
    // these views are not kept; the casts only check their types
    ImageView extraImage = (ImageView) bindings[13];
    ImageView mainImage = (ImageView) bindings[12];
    // Clears the tags that mapBindings read to place each view in its slot; setRootTag below then
    // tags the root with this binding.
    this.titleText.setTag(null);
    this.rootLayout.setTag(null);
    this.backButton.setTag(null);
    this.contentGroup.setTag(null);
    this.rootLayout4 = (ConstraintLayout)bindings[0];
    this.rootLayout4.setTag(null);
    this.overlayView = (View)bindings[10];
    this.overlayView.setTag(null);
    // Makes the included binding report its changes to this one through onFieldChange with slot 0.
    setContainedBinding(this.toolbarView);
    this.avatarImage.setTag(null);
    this.avatarFrame.setTag(null);
    this.badgeImage.setTag(null);
    this.nameText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    this.playClickCallback = new ClickAdapter(this, 1);
    this.nextClickCallback = new ClickAdapter(this, 3);
    this.closeClickCallback = new ClickAdapter(this, 4);
    this.retryClickCallback = new ClickAdapter(this, 2);
    // Sets 0x4 and requests the first rebind, which is also the pass that wires the click
    // listeners.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and zeroes them under the lock, so a change that arrives during binding
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence viewModelDescription = null;
    int viewModelRootLayoutVisibility = 0;
    int viewModelBackButtonVisibility = 0;
    java.lang.String viewModelLabel = null;
    java.lang.String viewModelKey = null;
    // The field is read once. With a null view model every local keeps its default: booleans stay
    // false, and text, key and icon stay null.
    DrawableControlState viewModel = this.viewModel;
    Drawable viewModelIcon = null;
    int viewModelTitleTextVisibility = 0;
    boolean viewModelIsEnabledFlag = false;
    int viewModelContentGroupVisibility = 0;
    int viewModelNameTextVisibility = 0;
    boolean viewModelIsActive = false;
    int viewModelOverlayViewVisibility = 0;
    boolean viewModelIsHighlighted = false;
    boolean viewModelLabelNotEmpty = false;
    int viewModelBadgeImageVisibility = 0;
    boolean viewModelLabelTextViewIsEmpty = false;
    boolean viewModelIsVisibleFlag = false;
    boolean viewModelIsChecked = false;
    boolean viewModelIsReadOnly = false;

    // 0x6 covers both a new view model (0x2) and a full invalidation (0x4); the view-model getters
    // are read only then.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        // read viewModel.isEnabledFlag
        viewModelIsEnabledFlag = viewModel.isEnabledFlag();
        // read viewModel.isChecked
        viewModelIsChecked = viewModel.isChecked();
        // read viewModel.isReadOnly
        viewModelIsReadOnly = viewModel.isReadOnly();
        // read viewModel.label
        viewModelLabel = viewModel.getLabel();
        // read viewModel.key
        viewModelKey = viewModel.getKey();
        // read viewModel.isVisibleFlag
        viewModelIsVisibleFlag = viewModel.isVisibleFlag();
        // read viewModel.isActive
        viewModelIsActive = viewModel.isActive();
        // read viewModel.description
        viewModelDescription = viewModel.getDescription();
        // read viewModel.isHighlighted
        viewModelIsHighlighted = viewModel.isHighlighted();
        // read viewModel.icon
        viewModelIcon = viewModel.getIcon();
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if(viewModelIsEnabledFlag) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelIsChecked) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelIsReadOnly) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelIsVisibleFlag) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelIsActive) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelIsHighlighted) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
      }
      // read viewModel.isEnabledFlag ? VISIBLE : INVISIBLE
      viewModelRootLayoutVisibility = viewModelIsEnabledFlag ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
      // read viewModel.isChecked ? VISIBLE : GONE
      viewModelOverlayViewVisibility = viewModelIsChecked ? android.view.View.VISIBLE : android.view.View.GONE;
      // read viewModel.isReadOnly ? VISIBLE : INVISIBLE
      viewModelTitleTextVisibility = viewModelIsReadOnly ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
      // read TextUtils.isEmpty(viewModel.label)
      viewModelLabelTextViewIsEmpty = TextUtils.isEmpty(viewModelLabel);
      // read viewModel.isVisibleFlag ? VISIBLE : GONE
      viewModelBadgeImageVisibility = viewModelIsVisibleFlag ? android.view.View.VISIBLE : android.view.View.GONE;
      // read viewModel.isActive ? VISIBLE : INVISIBLE
      viewModelContentGroupVisibility = viewModelIsActive ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
      // read viewModel.isHighlighted ? VISIBLE : INVISIBLE
      viewModelBackButtonVisibility = viewModelIsHighlighted ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
      // read !TextUtils.isEmpty(viewModel.label)
      viewModelLabelNotEmpty = !viewModelLabelTextViewIsEmpty;
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelLabelNotEmpty) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }
      // read !TextUtils.isEmpty(viewModel.label) ? VISIBLE : GONE
      viewModelNameTextVisibility = viewModelLabelNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after each full
    // invalidation, not on every view-model change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.titleText.setOnClickListener(closeClickCallback);
      this.backButton.setOnClickListener(nextClickCallback);
      this.rootLayout4.setOnClickListener(playClickCallback);
      this.avatarFrame.setOnClickListener(retryClickCallback);
    }
    // Worked case with a null view model: rootLayout, titleText, contentGroup and backButton
    // become INVISIBLE and keep their space, while overlayView, the included badgeView and
    // nameText become GONE. nameText shows only for a non-empty label, because TextUtils.isEmpty
    // treats null and "" alike.
    if ((dirtyFlags & 0x6L) != 0) {
      this.titleText.setVisibility(viewModelTitleTextVisibility);
      this.rootLayout.setVisibility(viewModelRootLayoutVisibility);
      this.backButton.setVisibility(viewModelBackButtonVisibility);
      this.contentGroup.setVisibility(viewModelContentGroupVisibility);
      this.overlayView.setVisibility(viewModelOverlayViewVisibility);
      // Reaches into the included binding, so its badgeView follows this view model's
      // isVisibleFlag.
      this.toolbarView.badgeView.setVisibility(viewModelBadgeImageVisibility);
      ImageViewBindings.loadImage(this.avatarImage, viewModelKey, ImageType.F_W130_H130, false, false);
      this.badgeImage.setImageDrawable(viewModelIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelLabel);
      this.nameText.setVisibility(viewModelNameTextVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDescription);
    }
    // Flushes the included badge_view binding in the same pass, whether or not this binding had
    // any dirty bits.
    executeBindingsOn(this.toolbarView);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Checks this binding's own flags first, then the included binding, so pending work in either
    // one counts.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      if (this.toolbarView.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with exactly 0x4, which alone selects the view-model block and the
      // listener wiring. The included binding is invalidated as well.
      mDirtyFlags = 0x4L;
    }
    this.toolbarView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observedObj, int fieldId) {
    // Local field 0 is the included binding registered through setContainedBinding; any other id
    // is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarView((SimpleBinding) observedObj, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarView(SimpleBinding ToolbarView, int fieldId) {
    // Only a BR._all change from the included binding sets 0x1; any other field id returns false
    // and marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the included binding observes with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 7 is accepted. A false return tells the caller that this binding has no
    // such variable.
    if (7 == variableId) {
      setViewModel((DrawableControlState) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(DrawableControlState viewModel) {
    // Sets 0x2 rather than 0x4, so the next pass rebinds the view-model data but does not reattach
    // the listeners.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies id 7, the same id setVariable accepts, before scheduling the rebind.
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onItemClick(int index, android.view.View view) {
    // The view model is read fresh at click time, so a click with none set does nothing. An index
    // outside 1 to 4 matches no case and is ignored.
    switch(index) {
      case 2: {
        DrawableControlState viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.refresh();
        }
        break;
      }
      case 1: {
        DrawableControlState viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.clear();
        }
        break;
      }
      case 3: {
        DrawableControlState viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.reset();
        }
        break;
      }
      case 4: {
        DrawableControlState viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.toggle();
        }
        break;
      }
    }
  }
}
