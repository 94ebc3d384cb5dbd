/*
 * Binds a LabelStateC view model to a circular card of three texts, an avatar frame and a loaded
 * icon, and forwards taps on the card to the model's events. setVariable and invalidateAll set
 * bits in dirtyFlags and ask for a rebind. executeBindings then takes those bits under a lock and
 * writes the views on the UI pass. The click listener is attached only once, on the first bind,
 * and onItemClick reads whatever view model is current when the tap arrives.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.LabelStateC;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class CircleImageBinding extends CircleBadgeBinding implements ClickAdapter.Callback {
  /**
   * Maps the cardFrame id to slot 6 of the seven-slot binding array so mapBindings fills that slot
   * as well; no binding expression writes to it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cardFrame, 6);
  }


  /**
   * Single listener shared for the lifetime of the binding; id 1 is passed back to onItemClick as
   * the position argument.
   */
  public final ClickAdapter clickCallback;

  /**
   * Bit 0 marks a view model change and bit 1 the initial bind; the constructor's invalidateAll
   * replaces the starting -1 with 0x2.
   */
  public long dirtyFlags = -1;

  public CircleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into a seven-element array whose indices the private
    // constructor casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private CircleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views positionally: slot 4 becomes nameText, 5 avatarFrame, 3
    // subtitleText, 1 iconView, 2 statusText and 0 container.
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (CircleFrameLayout) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ScreenRatioConstraintLayout) bindings[0]
        );
    // Clearing the tags removes the layout's binding markers from the views, so later lookups do
    // not find them.
    this.nameText.setTag(null);
    this.avatarFrame.setTag(null);
    this.subtitleText.setTag(null);
    this.iconView.setTag(null);
    this.statusText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Built before invalidateAll so the listener exists when the first executeBindings attaches
    // it.
    this.clickCallback = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only the initial-bind bit; every test in
        // executeBindings includes bit 1, so the whole card is still rewritten.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every variableId is accepted and the call always returns true; the value must be a
    // LabelStateC or null.
    this.viewModel = (LabelStateC) variable;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copying and zeroing the flags under the lock means a change arriving during this pass sets
    // fresh bits and schedules another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        String viewModelKey = null;
        int viewModelIsEnabled = 0;
        boolean viewModelIsEnabled1 = false;
        CharSequence viewModelPrimaryText1 = null;
        CharSequence viewModelSecondaryText1 = null;
        CharSequence viewModelFooter1 = null;
        LabelStateC viewModel = this.viewModel;

        // 0x3 is true for either a view model change or the initial bind, so both paths re-read
        // every property.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every value keeps its default: texts and key null, and
                // isEnabled false, which hides the avatar frame below.
                if (viewModel != null) {
                    // read viewModel.key
                    viewModelKey = viewModel.getKey();
                    // read viewModel.isEnabled
                    viewModelIsEnabled1 = viewModel.isEnabled();
                    // read viewModel.primaryText
                    viewModelPrimaryText1 = viewModel.getPrimaryText();
                    // read viewModel.secondaryText
                    viewModelSecondaryText1 = viewModel.getSecondaryText();
                    // read viewModel.footer
                    viewModelFooter1 = viewModel.getFooter();
                }
                // Bits 0x8 and 0x4 only record which branch ran; no later test in this method
                // reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsEnabled1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.isEnabled ? View.VISIBLE : View.GONE
                viewModelIsEnabled = ((viewModelIsEnabled1) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelPrimaryText1);
            this.avatarFrame.setVisibility(viewModelIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelFooter1);
            // The key chooses the image and F_W130_H130 sets the requested size; a null key comes
            // from a null view model.
            ImageViewBindings.loadImage(this.iconView, viewModelKey, ImageType.F_W130_H130, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelSecondaryText1);
        }
        // Tested separately on bit 1 alone, so the listener is set once and not on each later view
        // model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(this.clickCallback);
        }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The position argument is ignored; a tap before any view model is set does nothing.
    LabelStateC viewModel = this.viewModel;
    if (viewModel != null) {
        ActionDispatcher.call(viewModel.getEvents());
    }
  }
}
