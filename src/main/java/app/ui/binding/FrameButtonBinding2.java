/*
 * Holds typed references to a frame, a button and two text views from one inflated layout, and
 * offers a static inflate that builds the binding. The constructor only stores the views it is
 * given, and nothing here reacts to data changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class FrameButtonBinding2 extends ViewDataBinding {
  public static final int bindingIndex = 0;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public FrameButtonBinding2(View _root, Button actionButton, FrameLayout frameView,
      TextView titleView, TextView subtitleView, Object _bindingComponent) {
    // Zero local field ids means this binding registers no observable sources.
    super(_bindingComponent, _root, 0);
    this.frameView = frameView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /** Inflates the bad-network dialog layout (bad_network_dialog_view, bound as [DialogBinding]). */
  @NonNull
  public static FrameButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate is generic, so its result is cast to this type; the layout's binding
    // class must extend FrameButtonBinding2 or a ClassCastException follows.
    return DataBindingUtil.inflate(inflater, R.layout.bad_network_dialog_view, root, attachToRoot, null);
  }
}
