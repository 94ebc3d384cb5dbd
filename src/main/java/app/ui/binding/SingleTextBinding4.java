package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.TitledScreenState;

/**
 * Holds one title view bound from a TitledScreenState; two observable slots are reserved for the
 * subclass.
 */
public abstract class SingleTextBinding4 extends ViewDataBinding {
  public static final int bindingIndex = 0;

  @NonNull
  public final TextView titleView;

  public TitledScreenState mViewModel;

  public SingleTextBinding4(Object _bindingComponent, View _root, TextView titleView) {
    super(_bindingComponent, _root, 2);
    this.titleView = titleView;
  }

  /**
   * Must tolerate null, since the parameter is nullable.
   */
  public abstract void setViewModel(@Nullable TitledScreenState viewModel);
}
