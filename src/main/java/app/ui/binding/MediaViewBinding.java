/*
 * Abstract data binding for the live page. It keeps the included player binding, a ViewStubProxy
 * for a layer inflated later and the zoom view, plus three model variables set through abstract
 * setters. inflate delegates to ViewDataBinding.inflateInternal, which has the framework build the
 * concrete binding registered for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.contract.ControlViewModel;
import app.ui.contract.ScreenStateSource;
import app.ui.contract.ThemeSource;

import show.grip.R;
import show.grip.presentation.shared.widget.ScaleZoomView;

public abstract class MediaViewBinding extends ViewDataBinding {
  @NonNull
  public final VideoBinding2 bindingContext;

  /**
   * Wraps a ViewStub, so the views and binding behind it exist only once the stub has been
   * inflated.
   */
  @NonNull
  public final ViewStubProxy componentHolder;

  @NonNull
  public final ScaleZoomView zoomView;

  public ScreenStateSource mediaModel;

  public ThemeSource playerModel;

  public ControlViewModel controlModel;

  public MediaViewBinding(VideoBinding2 bindingContext, View _root, ViewStubProxy componentHolder,
      Object _bindingComponent, ScaleZoomView zoomView) {
    // 3 reserves that many observable slots for the subclass.
    super(_bindingComponent, _root, 3);
    this.bindingContext = bindingContext;
    this.componentHolder = componentHolder;
    this.zoomView = zoomView;
  }

  public static final int BINDING_FLAG = 0;

  /**
   * Inflates layout live_view (the live page: zoom view, the stub of its interaction layer, the
   * touch overlay and the included content player); its implementation is PlayerScreenBinding.
   */
  @NonNull
  public static MediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaViewBinding>inflateInternal(inflater, R.layout.live_view, root,
        attachToRoot, component);
  }

  public abstract void setPlayerModel(ThemeSource playerModel);

  public abstract void setControlModel(ControlViewModel controlModel);

  public abstract void setMediaModel(ScreenStateSource mediaModel);
}
