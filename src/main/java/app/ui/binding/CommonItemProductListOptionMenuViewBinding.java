/*
 * Binds a HomeScreenState to a bar of buttons, an icon, a text input and two container layouts.
 * Eight LiveData values on the view model drive the back icon, the submit button's text, and the
 * confirm button's text, visibility and activated state. They also drive the visibility of the
 * icon and the clear button, and which container shows. setViewModel and each LiveData change only
 * set bits in mDirtyFlags and request a rebind. executeBindings then re-reads the affected
 * LiveData, re-registers observers and updates only the matching views. Clicks, text edits and
 * focus changes come back through the listener fields and are routed by source id to view-model
 * actions via ActionDispatcher.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.FocusChangeAdapter;
import app.listeners.TextAfterChangedForwarder;
import app.listeners.TextChangeForwarder;
import app.ui.contract.HomeScreenState;

public final class CommonItemProductListOptionMenuViewBinding extends SearchBarBinding3 implements FocusChangeAdapter.Callback, ClickAdapter.Callback, TextAfterChangedForwarder.TextAfterChangedCallback, TextChangeForwarder.TextChangeCallback  {
  /**
   * Maps two view ids to indices 10 and 11 of the 12-slot array that mapBindings fills; this class
   * never reads those two slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131364619, 10);
    sViewsWithIds.put(2131364627, 11);
  }

  /**
   * The container at binding index 6, kept by this subclass itself. It is visible exactly when
   * searchActive is true, the opposite of rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout7;

  /**
   * Starts with every bit set, but the constructor's invalidateAll() call overwrites it with 0x200.
   */
  public long mDirtyFlags = -1L;
  public final FocusChangeAdapter clickListener;

  // callbacks
  public final ClickAdapter closeListener;
  public final TextAfterChangedForwarder textListener;
  public final ClickAdapter fabListener;
  public final ClickAdapter shareListener;
  public final ClickAdapter favoriteListener;
  public final ClickAdapter backListener;
  public final ClickAdapter menuListener;
  public final TextChangeForwarder switchListener;
  public final ClickAdapter doneListener;

  public CommonItemProductListOptionMenuViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // the layout's views, resolved into an indexed array, are handed to the superclass
  private CommonItemProductListOptionMenuViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (ConstraintLayout) bindings[1], (AppCompatButton) bindings[4], (AppCompatImageButton) bindings[3], (TextView) bindings[9], (ImageView) bindings[8]
            , (EditText) bindings[7], (AppCompatButton) bindings[2], (ImageButton) bindings[5]);
    // Every bound view, including the root FrameLayout at index 0, has its tag cleared once
    // mapBindings has used it to find the view.
    this.rootLayout.setTag(null);

    this.confirmButton.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.rootLayout7 = (ConstraintLayout) bindings[6];
    this.rootLayout7.setTag(null);
    this.clearButton.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.inputView.setTag(null);
    this.submitButton.setTag(null);
    this.backButton.setTag(null);
    setRootTag(root);
    // Created before invalidateAll(). Its flag 0x200 makes executeBindings() attach these final fields to the views.
    this.clickListener = new FocusChangeAdapter(this, 8);
    this.closeListener = new ClickAdapter(this, 4);
    this.textListener = new TextAfterChangedForwarder(this, 5);
    this.fabListener = new ClickAdapter(this, 1);
    this.shareListener = new ClickAdapter(this, 9);
    this.favoriteListener = new ClickAdapter(this, 6);
    this.backListener = new ClickAdapter(this, 2);
    this.menuListener = new ClickAdapter(this, 10);
    this.switchListener = new TextChangeForwarder(this, 7);
    this.doneListener = new ClickAdapter(this, 3);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Bits 0x1 to 0x80 are the eight LiveData fields in registration order, from back icon (0x1)
    // to clear visible (0x80). 0x100 is a new view model and 0x200 is the full bind. The flags are
    // copied and zeroed under the lock, so changes made during this pass land in the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeScreenState viewModel = this.viewModel;
    Drawable backButtonIcon;
    int iconVisibility;
    int confirmVisibility;
    boolean searchActive;
    int rootLayout7Visibility;
    boolean confirmActivated;
    String submitText;
    CharSequence confirmText;
    int rootLayoutVisibility;
    int clearVisibility;

    // Each group below tests its own bit together with 0x100 and 0x200, for example 0x301 for the
    // back icon. After setViewModel only 0x100 is set, so all eight LiveData are re-read and
    // re-registered; a lone back-icon emission (0x1) re-reads just that one.
    if ((dirtyFlags & 0x000003ffL) != 0) {
      if ((dirtyFlags & 0x00000301L) != 0) {
        // read viewModel.getBackButtonIcon()
        LiveData<Drawable> backButtonIconData = null;
        if (viewModel != null) {
          backButtonIconData = viewModel.getBackButtonIcon();
        }
        // The index given here is the localFieldId that onFieldChange later dispatches: 0 pairs with
        // onChangeBackButtonIcon and bit 0x1, 1 with onChangeConfirmActivated and bit 0x2, and so
        // on.
        updateLiveDataRegistration(0, backButtonIconData);
        // With no view model the LiveData is null. Registering null on slot 0 drops the earlier
        // observer, and the back icon is cleared to null.
        if (backButtonIconData != null) {
          backButtonIcon = backButtonIconData.getValue();
        } else {
          backButtonIcon = null;
        }
      } else {
        backButtonIcon = null;
      }

      if ((dirtyFlags & 0x00000302L) != 0) {
        // read viewModel.getConfirmActivated()
        LiveData<Boolean> confirmActivatedData = null;
        if (viewModel != null) {
          confirmActivatedData = viewModel.getConfirmActivated();
        }
        updateLiveDataRegistration(1, confirmActivatedData);
        // safeUnbox turns a null Boolean into false, so a missing LiveData, or one with no value
        // yet, leaves the confirm button not activated.
        confirmActivated = ViewDataBinding.safeUnbox(confirmActivatedData != null ? confirmActivatedData.getValue() : null);
      } else {
        confirmActivated = false;
      }

      if ((dirtyFlags & 0x00000304L) != 0) {
        // read viewModel.getSubmitText()
        LiveData<String> submitTextData = null;
        if (viewModel != null) {
          submitTextData = viewModel.getSubmitText();
        }
        updateLiveDataRegistration(2, submitTextData);
        if (submitTextData != null) {
          submitText = submitTextData.getValue();
        } else {
          submitText = null;
        }
      } else {
        submitText = null;
      }

      long iconDirty = dirtyFlags & 0x00000308L;
      if (iconDirty != 0) {
        // read viewModel.getIconVisible()
        LiveData iconVisibleData = null;
        if (viewModel != null) {
          iconVisibleData = viewModel.getIconVisible();
        }
        updateLiveDataRegistration(3, iconVisibleData);
        boolean iconVisible = ViewDataBinding.safeUnbox(iconVisibleData != null ? (Boolean) iconVisibleData.getValue() : null);
        if (iconDirty != 0) {
          dirtyFlags |= iconVisible ? 0x00002000L : 0x00001000L;
        }
        // true maps to View.VISIBLE; false or an unset value (false through safeUnbox) maps to
        // View.GONE.
        if (!iconVisible) {
          iconVisibility = View.GONE;
        } else {
          iconVisibility = View.VISIBLE;
        }
      } else {
        iconVisibility = 0;
      }

      if ((dirtyFlags & 0x00000310L) != 0) {
        // read viewModel.getConfirmText()
        LiveData<CharSequence> confirmTextData = null;
        if (viewModel != null) {
          confirmTextData = viewModel.getConfirmText();
        }
        updateLiveDataRegistration(4, confirmTextData);
        if (confirmTextData != null) {
          confirmText = confirmTextData.getValue();
        } else {
          confirmText = null;
        }
      } else {
        confirmText = null;
      }

      long confirmDirty = dirtyFlags & 0x00000320L;
      if (confirmDirty != 0) {
        // read viewModel.getConfirmVisible()
        LiveData confirmVisibleData = null;
        if (viewModel != null) {
          confirmVisibleData = viewModel.getConfirmVisible();
        }
        updateLiveDataRegistration(5, confirmVisibleData);
        boolean confirmVisible = ViewDataBinding.safeUnbox(confirmVisibleData != null ? (Boolean) confirmVisibleData.getValue() : null);
        if (confirmDirty != 0) {
          dirtyFlags |= confirmVisible ? 0x00000800L : 0x00000400L;
        }
        if (!confirmVisible) {
          confirmVisibility = View.GONE;
        } else {
          confirmVisibility = View.VISIBLE;
        }
      } else {
        confirmVisibility = 0;
      }

      long searchDirty = dirtyFlags & 0x00000340L;
      if (searchDirty != 0) {
        // read viewModel.getSearchActive()
        LiveData searchActiveData = null;
        if (viewModel != null) {
          searchActiveData = viewModel.getSearchActive();
        }
        updateLiveDataRegistration(6, searchActiveData);
        Boolean searchActiveValue;
        if (searchActiveData != null) {
          searchActiveValue = (Boolean) searchActiveData.getValue();
        } else {
          searchActiveValue = null;
        }
        boolean searchActiveFlag = ViewDataBinding.safeUnbox(searchActiveValue);
        searchActive = ViewDataBinding.safeUnbox(searchActiveValue);
        if (searchDirty != 0) {
          dirtyFlags |= searchActiveFlag ? 0x000a0000L : 0x00050000L;
        }
        // The two containers swap. searchActive true hides rootLayout and shows rootLayout7, while
        // false or null does the reverse, so exactly one of them ends up visible after this group
        // runs.
        if (searchActiveFlag) {
          rootLayoutVisibility = View.GONE;
        } else {
          rootLayoutVisibility = View.VISIBLE;
        }
        if (!searchActiveFlag) {
          rootLayout7Visibility = View.GONE;
        } else {
          rootLayout7Visibility = View.VISIBLE;
        }
      } else {
        rootLayoutVisibility = 0;
        searchActive = false;
        rootLayout7Visibility = 0;
      }

      long clearDirty = dirtyFlags & 0x00000380L;
      if (clearDirty != 0) {
        // read viewModel.getClearVisible()
        LiveData clearVisibleData = null;
        if (viewModel != null) {
          clearVisibleData = viewModel.getClearVisible();
        }
        updateLiveDataRegistration(7, clearVisibleData);
        boolean clearVisible = ViewDataBinding.safeUnbox(clearVisibleData != null ? (Boolean) clearVisibleData.getValue() : null);
        if (clearDirty != 0) {
          dirtyFlags |= clearVisible ? 0x00008000L : 0x00004000L;
        }
        // The same rule as the icon: a null or false value hides the clear button with GONE.
        clearVisibility = clearVisible ? View.VISIBLE : View.GONE;
      } else {
        clearVisibility = 0;
      }
    } else {
      // No bit within 0x3ff is set here. These defaults never reach a view, because every update
      // below tests a subset of those bits.
      confirmActivated = false;
      clearVisibility = 0;
      submitText = null;
      backButtonIcon = null;
      rootLayoutVisibility = 0;
      confirmText = null;
      iconVisibility = 0;
      confirmVisibility = 0;
      searchActive = false;
      rootLayout7Visibility = 0;
    }

    // Container visibility and the input's focus state are updated together whenever the
    // search-active value may have changed.
    if ((dirtyFlags & 0x00000340L) != 0) {
      this.rootLayout.setVisibility(rootLayoutVisibility);
      this.rootLayout7.setVisibility(rootLayout7Visibility);
      ViewBindingAdapter.setFocusState(this.inputView, searchActive);
    }
    // setActivated is called only when the build SDK reported by ViewDataBinding is at least 11.
    if ((dirtyFlags & 0x00000302L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.confirmButton.setActivated(confirmActivated);
    }
    // Listeners are attached only on the full bind. Source ids end up as follows: 3 on
    // confirmButton, 2 on clearButton, 10 on titleView, 9 on iconView, 1 on submitButton and 4 on
    // backButton. On inputView, 6 handles clicks, 8 focus, 7 text change and 5 after-change.
    // onItemClick routes each click id to its view-model action.
    if ((dirtyFlags & 0x00000200L) != 0) {
      this.confirmButton.setOnClickListener(doneListener);
      this.clearButton.setOnClickListener(backListener);
      this.titleView.setOnClickListener(menuListener);
      this.iconView.setOnClickListener(shareListener);
      this.inputView.setOnClickListener(favoriteListener);
      ViewBindingAdapter.bindFocusChangeListener(this.inputView, clickListener);
      // The arguments are the before-change, on-change and after-change watchers and the
      // attribute-changed listener. Only the on-change and after-change slots are filled, so no
      // two-way text binding is set up.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, null, switchListener, textListener, null);
      this.submitButton.setOnClickListener(fabListener);
      this.backButton.setOnClickListener(closeListener);
    }
    if ((dirtyFlags & 0x00000310L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmText);
    }
    if ((dirtyFlags & 0x00000320L) != 0) {
      this.confirmButton.setVisibility(confirmVisibility);
    }
    if ((dirtyFlags & 0x00000380L) != 0) {
      this.clearButton.setVisibility(clearVisibility);
    }
    if ((dirtyFlags & 0x00000308L) != 0) {
      this.iconView.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x00000304L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitText);
    }
    if ((dirtyFlags & 0x00000301L) != 0) {
      this.backButton.setImageDrawable(backButtonIcon);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The flags are replaced rather than ORed. 0x200 alone matches every group mask, since each
      // includes 0x200, so the next pass re-reads all values and re-attaches the listeners.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Stays true while any bit is set, that is, until executeBindings has run after the last
    // change.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Only the viewModel id (7, as sent by setViewModel) is handled; any other id returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    if (variableId != 7) {
      return false;
    }
    setViewModel((HomeScreenState) variable);
    return true;
  }

  @Override
  public final void setViewModel(HomeScreenState viewModel) {
    // Bit 0x100 makes every LiveData group re-read from the new view model.
    // notifyPropertyChanged(7) tells observers of this binding that its viewModel variable
    // changed.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration; any id outside 0 to 7 is not
    // handled and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeBackButtonIcon((LiveData) object, fieldId);
        case 1 :
            return onChangeConfirmActivated((LiveData) object, fieldId);
        case 2 :
            return onChangeSubmitText((LiveData) object, fieldId);
        case 3 :
            return onChangeIconVisible((LiveData) object, fieldId);
        case 4 :
            return onChangeConfirmText((LiveData) object, fieldId);
        case 5 :
            return onChangeConfirmVisible((LiveData) object, fieldId);
        case 6 :
            return onChangeSearchActive((LiveData) object, fieldId);
        case 7 :
            return onChangeClearVisible((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBackButtonIcon(LiveData data, int fieldId) {
      // Only a whole-object change (BR._all) counts; any other field id returns false and leaves
      // the flags untouched, as in the seven handlers below.
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeConfirmActivated(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSubmitText(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeIconVisible(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeConfirmText(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeConfirmVisible(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSearchActive(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeClearVisible(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
      }
      return false;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Only click ids arrive here, since 5, 7 and 8 belong to the text and focus listeners. An id
    // without a case, or a null view model, makes the click a no-op.
    switch(sourceId) {

        case 3 : {
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.trigger(viewModel.getOnConfirmClick());
            }
            break;
        }

        case 4 : {
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.trigger(viewModel.getOnBackClick());
            }
            break;
        }

        case 6 : {
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.trigger(viewModel.getOnInputClick());
            }
            break;
        }

        case 9 : {
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.trigger(viewModel.getOnIconClick());
            }
            break;
        }

        case 10 : {
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.trigger(viewModel.getOnTitleClick());
            }
            break;
        }

        case 2 : {
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.trigger(viewModel.getOnClearClick());
            }
            break;
        }

        case 1 : {
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.trigger(viewModel.getOnSubmitClick());
            }
            break;
        }
    }
  }

  @Override
  public final void onTextAfterChanged(Editable text) {
    // Runs after each edit of inputView and passes the Editable to the view model's after-change
    // action through ActionDispatcher.emit.
    HomeScreenState viewModel = this.viewModel;
    if (viewModel != null) {
      ActionDispatcher.emit(viewModel.getOnAfterTextChanged(), text);
    }
  }

  @Override
  public final void onIndexedTextChanged(int sourceId, CharSequence text) {
             // The source id is ignored, since switchListener (id 7) is the only
             // TextChangeForwarder this binding creates.
             HomeScreenState viewModel = this.viewModel;
             if (viewModel != null) {
                 ActionDispatcher.emit(viewModel.getOnTextChanged(), text);
             }
  }

  @Override
  public final void onFocusChange(View view, int sourceId, boolean focusState) {
            // Passes on inputView's new focus state; the view and source id are ignored.
            HomeScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.emit(viewModel.getOnFocusChanged(), focusState);
            }
  }
}
