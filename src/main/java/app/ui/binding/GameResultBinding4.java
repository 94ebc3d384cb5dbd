/*
 * Binds a FormFieldStates model to a result screen. Six LiveData fields of the model drive an
 * image, the message and description texts, title and description visibility, one flag shared by
 * the animation and content views, and the count-down button's running state. Four listeners send
 * clicks and the count-down end back to the model as dispatched actions. Each change sets a bit in
 * mDirtyFlags under the instance lock: 0x01 to 0x20 for the six LiveData slots, 0x40 for a new
 * model and 0x80 for full invalidation. requestRebind then runs executeBindings, which updates
 * only the views whose bits are set.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.binding6.ViewAdapters;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.CountDownAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.FormFieldStates;

import co.dalleno.common.ui.model.ImageType;

import com.airbnb.lottie.LottieAnimationView;

import show.grip.presentation.shared.view.GameResultCountDownButton;

public final class GameResultBinding4
    extends GameResultBinding3 implements CountDownAdapter.Callback, ClickAdapter.Callback {
  /**
   * Maps the ids of views that have no binding expression to slots 9 to 14 of the array that
   * mapBindings builds.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_space, 9);
    sViewsWithIds.put(R.id.majorText, 10);
    sViewsWithIds.put(R.id.description_anchor, 11);
    sViewsWithIds.put(R.id.icon_guideline, 12);
    sViewsWithIds.put(R.id.image_guideline, 13);
    sViewsWithIds.put(R.id.majorBarrier, 14);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  public final CountDownAdapter toggleListener;

  public final ClickAdapter cancelListener;

  public final ClickAdapter retryListener;

  public final ClickAdapter rootClickListener;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x80.
   */
  public long mDirtyFlags = -1L;

  public GameResultBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the total slot count: slots 0 to 8 are the bound views, whose tags are cleared below,
    // and slots 9 to 14 are the id-only views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private GameResultBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the view type its cast names, or construction fails with a
    // ClassCastException before any field is set.
    super(bindingComponent, root, (AppCompatButton) bindings[7], (GameResultCountDownButton) bindings[8], (LottieAnimationView) bindings[1], (TextView) bindings[5], (ImageView) bindings[4], (ConstraintLayout) bindings[3], (ImageView) bindings[13], (TextView) bindings[6]);
    // views that are only type-checked, not bound
    ConstraintLayout anchorLayout = (ConstraintLayout) bindings[11];
    Barrier majorBarrier = (Barrier) bindings[14];
    View spaceView = (View) bindings[9];
    ConstraintLayout majorLayout = (ConstraintLayout) bindings[10];
    TextView guideText = (TextView) bindings[12];
    // Clearing the tags removes the binding markers that mapBindings read, so these views carry no
    // leftover tag.
    this.actionButton.setTag(null);
    this.countDownButton.setTag(null);
    this.animationView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText = (TextView) bindings[2];
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.contentLayout.setTag(null);
    this.descriptionText.setTag(null);
    // setRootTag stores this binding on the root view so DataBindingUtil can find it again from
    // that view.
    setRootTag(root);
    // listeners
    toggleListener = new CountDownAdapter(this, 4);
    // The int passed to each ClickAdapter selects the branch in onItemClick: 1 for the root
    // layout, 2 for the action button and 3 for a count-down button click.
    cancelListener = new ClickAdapter(this, 2);
    retryListener = new ClickAdapter(this, 3);
    rootClickListener = new ClickAdapter(this, 1);
    // invalidate all to complete binding
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 128 is 0x80, the full-invalidation bit, and it lies inside every mask in executeBindings,
      // so one pass reads all six LiveData and also installs the listeners. It assigns rather than
      // ORs, and any pending bits are covered by that full pass.
      mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers use, so a bit set on another thread is seen
    // here.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // 7 is the model's variable id, the same id passed to notifyPropertyChanged in setModel.
    if (variableId != 7) {
      return false;
    }
    setModel((FormFieldStates) variable);
    return true;
  }

  @Override
  public final void setModel(FormFieldStates Model) {
    this.model = Model;
    synchronized(this) {
      // 0x40 lies inside each LiveData mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0), so all six
      // are re-read and re-registered from the new model. It is not inside 0x80, so the listeners
      // are not reinstalled.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    // requestRebind only schedules executeBindings; the views change on that later pass, not here.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 getUserProfileImageUrl, 1
    // getDescription, 2 getMessage, 3 isClosing, 4 isFollowButtonVisible, 5 isUserVisible. Each
    // handler sets the bit 1 << slot and returns true, which asks the base class for a rebind.
    // Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelImageUrl((LiveData) object, fieldId);
      case 1 :
        return onChangeModelDescriptionText((LiveData) object, fieldId);
      case 2 :
        return onChangeModelMessageText((LiveData) object, fieldId);
      case 3 :
        return onChangeModelDescriptionVisible((LiveData) object, fieldId);
      case 4 :
        return onChangeModelSubmitState((LiveData) object, fieldId);
      case 5 :
        return onChangeModelAnimationVisible((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelImageUrl(LiveData ModelImageUrl, int fieldId) {
    // A LiveData change arrives with BR._all; any other field id sets no bit and requests no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x01L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelDescriptionText(LiveData ModelDescriptionText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x02L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelMessageText(LiveData ModelMessageText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x04L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelDescriptionVisible(LiveData ModelDescriptionVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x08L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelSubmitState(LiveData ModelSubmitState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelAnimationVisible(LiveData ModelAnimationVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are snapshotted and cleared in one locked step, so a change that arrives during
    // this pass sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelImageUrlGetValue = null;
    java.lang.CharSequence modelDescriptionTextGetValue = null;
    java.lang.CharSequence modelMessageTextGetValue = null;
    boolean modelDescriptionVisibleGetValue = false;
    boolean notModelDescriptionVisibleGetValue = false;
    boolean modelSubmitStateGetValue = false;
    boolean modelAnimationVisibleGetValue = false;
    LiveData modelImageUrl = null;
    LiveData modelDescriptionText = null;
    LiveData modelMessageText = null;
    LiveData modelDescriptionVisible = null;
    LiveData modelSubmitState = null;
    LiveData modelAnimationVisible = null;
    FormFieldStates model = this.model;

    // 0xff covers every bit, so the reads below are skipped only when nothing is pending.
    if ((dirtyFlags & 0xffL) != 0) {
      // Each mask is one slot bit plus 0x40 and 0x80. For example, a change in slot 0 alone sets
      // 0x01; 0x01 & 0xc1 is nonzero while every other mask gives 0, so only the image is re-read
      // and reloaded.
      if ((dirtyFlags & 0xc1L) != 0) {
        if (model != null) {
          // read model.getImageUrl()
          modelImageUrl = model.getUserProfileImageUrl();
        }
        // This call is made even with null, so the LiveData observed before in slot 0 is
        // unregistered when the model or its getter gives null; a non-null LiveData is observed
        // from here on.
        updateLiveDataRegistration(0, modelImageUrl);

        if (modelImageUrl != null) {
          // read model.getImageUrl().getValue()
          modelImageUrlGetValue = (String) modelImageUrl.getValue();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        if (model != null) {
          // read model.getDescriptionText()
          modelDescriptionText = model.getDescription();
        }
        updateLiveDataRegistration(1, modelDescriptionText);

        if (modelDescriptionText != null) {
          // read model.getDescriptionText().getValue()
          modelDescriptionTextGetValue = (CharSequence) modelDescriptionText.getValue();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        if (model != null) {
          // read model.getMessageText()
          modelMessageText = model.getMessage();
        }
        updateLiveDataRegistration(2, modelMessageText);

        if (modelMessageText != null) {
          // read model.getMessageText().getValue()
          modelMessageTextGetValue = (CharSequence) modelMessageText.getValue();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        if (model != null) {
          // read model.getDescriptionVisible()
          modelDescriptionVisible = model.isClosing();
        }
        // A null model, a null LiveData or a null value all become false through safeUnbox, so
        // titleText gets a true flag and descriptionText a false one.
        updateLiveDataRegistration(3, modelDescriptionVisible);

        // read ViewDataBinding.safeUnbox(model.getDescriptionVisible().getValue())
        modelDescriptionVisibleGetValue = ViewDataBinding.safeUnbox(modelDescriptionVisible != null ? (Boolean) modelDescriptionVisible.getValue() : null);
        // read !ViewDataBinding.safeUnbox(model.getDescriptionVisible().getValue())
        notModelDescriptionVisibleGetValue = !modelDescriptionVisibleGetValue;
      }
      // The running state is taken from isFollowButtonVisible; a null model or value gives false.
      if ((dirtyFlags & 0xd0L) != 0) {
        if (model != null) {
          // read model.getSubmitState()
          modelSubmitState = model.isFollowButtonVisible();
        }
        updateLiveDataRegistration(4, modelSubmitState);

        // read ViewDataBinding.safeUnbox(model.getSubmitState().getValue())
        modelSubmitStateGetValue = ViewDataBinding.safeUnbox(modelSubmitState != null ? (Boolean) modelSubmitState.getValue() : null);
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        if (model != null) {
          // read model.getAnimationVisible()
          modelAnimationVisible = model.isUserVisible();
        }
        updateLiveDataRegistration(5, modelAnimationVisible);

        // read ViewDataBinding.safeUnbox(model.getAnimationVisible().getValue())
        modelAnimationVisibleGetValue = ViewDataBinding.safeUnbox(modelAnimationVisible != null ? (Boolean) modelAnimationVisible.getValue() : null);
      }
    }
    // Listeners are installed only on full invalidation. A new model alone does not need them
    // again, because the adapters call back into this binding, which reads this.model when fired.
    if ((dirtyFlags & 0x80L) != 0) {
      this.actionButton.setOnClickListener(cancelListener);
      this.countDownButton.setOnClickListener(retryListener);
      ViewAdapters.bindOnCountDownListener(this.countDownButton, toggleListener);
      this.rootLayout.setOnClickListener(rootClickListener);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      ViewAdapters.bindCountDownRunning(this.countDownButton, modelSubmitStateGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      // animationView and contentLayout share one flag, so they always receive the same value.
      ViewBindingAdapter.setVisibleFlag(this.animationView, modelAnimationVisibleGetValue);
      ViewBindingAdapter.setVisibleFlag(this.contentLayout, modelAnimationVisibleGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, modelMessageTextGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      // titleText and descriptionText receive opposite flags computed from the same LiveData
      // value.
      ViewBindingAdapter.setVisibleFlag(this.titleText, notModelDescriptionVisibleGetValue);
      ViewBindingAdapter.setVisibleFlag(this.descriptionText, modelDescriptionVisibleGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // This runs on a slot 0 change, a new model or full invalidation; the URL stays null when
      // the model, its LiveData or its value is null, and that null is passed to loadImage.
      ImageViewBindings.loadImage(this.iconImage, modelImageUrlGetValue, ImageType.F_W250_H250, false, true);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionText, modelDescriptionTextGetValue);
    }
  }

  // callback impls
  @Override
  public final void onCountDownFinished() {
    // localize variables for thread safety
    // model
    FormFieldStates model = this.model;
    // model != null
    boolean modelJavaLangObjectNull = false;

    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
      // The count-down end dispatches getOnNextClick through ActionDispatcher; with no model,
      // nothing happens.
      ActionDispatcher.dispatch(model.getOnNextClick());
    }
  }

  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // callbackArg_0 is the ClickAdapter id: 1 (root layout) dispatches getOnCloseClick, 2 (action
    // button) dispatches getProfileClicks and 3 (count-down button) dispatches getConfirmClicks.
    // Any other id, or a null model, does nothing.
    switch (callbackArg_0) {
      case 1: {
        // localize variables for thread safety
        // model
        FormFieldStates model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          ActionDispatcher.dispatch(model.getOnCloseClick());
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // model
        FormFieldStates model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          ActionDispatcher.dispatch(model.getProfileClicks());
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // model
        FormFieldStates model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          ActionDispatcher.dispatch(model.getConfirmClicks());
        }
        break;
      }
    }
  }
}
