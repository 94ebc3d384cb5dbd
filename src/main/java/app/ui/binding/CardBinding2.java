/*
 * Binds a card with a progress bar, an image and two buttons to a CounterSource view model. The
 * image URL and the theme id come from two LiveData objects registered as observable slots 0 and
 * 1. When either emits, onFieldChange sets its dirty bit so the framework schedules
 * executeBindings. That method takes and clears the bits under the lock and re-reads only the
 * LiveData whose bits are set. It then loads the image, sets the background and, on a full rebind,
 * attaches the three click adapters. Clicks on the image or on either button dispatch the matching
 * action from the current view model.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.CounterSource;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class CardBinding2 extends ScreenBindingBase implements ClickAdapter.Callback {
  /**
   * These views are found by id, not by binding tag; each value is the array index where
   * mapBindings stores the view, after the tagged indexes 0 to 4.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.dialogLayout, 5);
    viewIdMap.put(R.id.contentLayout, 6);
    viewIdMap.put(R.id.titleEdgeLine, 7);
  }

  /**
   * Bits: 0x1 image URL LiveData changed, 0x2 theme id LiveData changed, 0x4 new view model, 0x8
   * full rebind.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  public final ClickAdapter rightButtonOnClick;

  public final ClickAdapter leftButtonOnClick;

  public final ClickAdapter backgroundImageOnClick;

  public CardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 8 covers indexes 0 to 4 for tagged views and 5 to 7 for the viewIdMap entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private CardBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] mapBindings) {
    // 2 is the count of observable slots, matching the updateLiveDataRegistration indexes 0 and 1
    // used in executeBindings.
    super(bindingComponent, root, 2);
    ConstraintLayout contentLayout = (ConstraintLayout) mapBindings[6];
    View titleEdgeLine = (View) mapBindings[7];
    RoundedConstraintLayout dialogLayout = (RoundedConstraintLayout) mapBindings[5];
    ((ConstraintLayout) mapBindings[0]).setTag(null);
    ContentLoadingProgressBar mboundView1 = (ContentLoadingProgressBar) mapBindings[1];
    this.progressBar = mboundView1;
    this.progressBar.setTag(null);
    ImageView mboundView2 = (ImageView) mapBindings[2];
    this.imageView = mboundView2;
    this.imageView.setTag(null);
    AppCompatButton mboundView3 = (AppCompatButton) mapBindings[3];
    this.leftButton= mboundView3;
    this.leftButton.setTag(null);
    AppCompatButton mboundView4 = (AppCompatButton) mapBindings[4];
    this.rightButton= mboundView4;
    this.rightButton.setTag(null);
    setRootTag(root);
      // Source ids 3, 2 and 1 select the matching case in onItemClick.
      this.rightButtonOnClick = new ClickAdapter(this, 3);
        this.leftButtonOnClick = new ClickAdapter(this, 2);
        this.backgroundImageOnClick = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags  = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int level, Object data, int index) {
    // level is the slot index given to updateLiveDataRegistration: 0 for the image URL and 1 for
    // the theme id.
    switch(level) {
      case 0 :
        return onChangeImageUrl((LiveData<String>) data, index);
      case 1 :
        return onChangeThemeId((LiveData<Integer>) data, index);
    }
    return false;
  }
  private boolean onChangeImageUrl(LiveData<String> ViewModel, int fieldId) {
    // Only a whole-object change (BR._all) marks the image URL dirty; any other field id reports
    // no change.
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeThemeId(LiveData<Integer> ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    setViewModel((app.ui.contract.CounterSource) variable);
    return true;
  }

  @Override
  public final void setViewModel(app.ui.contract.CounterSource ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CounterSource viewModel = this.mViewModel;
    String resourceFnfImageUrl = null;
    LiveData<String> mediaFormatOptionsFnfImageUrl = null;
    Integer settingsPlaceholderThemeId = null;
    int viewModelSettingsPlaceholderThemeIdGetValue0 = 0;
    LiveData<Integer> mediaFormatOptionsPlaceholderThemeId = null;
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is 0x1|0x4|0x8, so the URL is re-read when its LiveData emits, when the view model
      // changes or on a full rebind. Example: a theme emission sets only 0x2; 0x2 & 0xd is 0, so
      // the image is not reloaded, while 0x2 & 0xe is 2, so the background is rebound.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.getImageUrl()
          mediaFormatOptionsFnfImageUrl = viewModel.getImageUrl();
        }
        // This is called even with null, so the observer on the previous LiveData is dropped when
        // the view model or its LiveData goes away; a new LiveData is observed under slot 0.
        updateLiveDataRegistration(0, mediaFormatOptionsFnfImageUrl);
        if (mediaFormatOptionsFnfImageUrl != null) {
          // read viewModel.getImageUrl().getValue()
          resourceFnfImageUrl = mediaFormatOptionsFnfImageUrl.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.getThemeId()
          mediaFormatOptionsPlaceholderThemeId = viewModel.getThemeId();
        }
        updateLiveDataRegistration(1, mediaFormatOptionsPlaceholderThemeId);
        if (mediaFormatOptionsPlaceholderThemeId != null) {
          // read viewModel.getThemeId().getValue()
          settingsPlaceholderThemeId = mediaFormatOptionsPlaceholderThemeId.getValue();
        }
        // safeUnbox turns a null theme id into 0, and that is the value bindBackground receives
        // when no value has been posted.
        viewModelSettingsPlaceholderThemeIdGetValue0 = ViewDataBinding.safeUnbox(settingsPlaceholderThemeId);
      }
    }

    if ((dirtyFlags & 0x8L) != 0) {
        // These run once per full rebind: the progress bar is always shown, and the listener
        // objects never change.
        VisibilityBindingAdapter.setProgressVisible(this.progressBar, true);
            this.imageView.setOnClickListener(this.backgroundImageOnClick);
            this.leftButton.setOnClickListener(this.leftButtonOnClick);
            this.rightButton.setOnClickListener(this.rightButtonOnClick);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ViewBindingAdapter.bindBackground(this.imageView, viewModelSettingsPlaceholderThemeIdGetValue0);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ImageViewBindings.loadImage(this.imageView, resourceFnfImageUrl, ImageType.NONE, false, false);
    }
  }
  @Override
  public final void onItemClick(int sourceId, View view) {
    CounterSource viewModel;
    CounterSource viewModel1;
    CounterSource viewModel3;
        // sourceId is the id each ClickAdapter was built with; the view model is read at click
        // time, so a click made while no view model is set does nothing.
        switch (sourceId) {
      case 1 :
        viewModel1 = this.mViewModel;

        if (viewModel1 != null) {
          ActionDispatcher.dispatch(viewModel1.getImageClickAction());
        }
        break;

      case 2 :
        viewModel = this.mViewModel;

        if (viewModel != null) {
          ActionDispatcher.dispatch(viewModel.getLeftButtonAction());
        }
        break;

      case 3 :
        viewModel3 = this.mViewModel;

        if (viewModel3 != null) {
          ActionDispatcher.dispatch(viewModel3.getRightButtonAction());
        }
        break;
    }
  }
}
