/*
 * Abstract binding for a layout with a single title TextView and a PermissionHandler model field;
 * the super call declares no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.permission.api.PermissionHandler;

public abstract class SingleTextBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public PermissionHandler viewModel;

  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public SingleTextBinding2(Object _bindingComponent, View _root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}
