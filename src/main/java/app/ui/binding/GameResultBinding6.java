/*
 * Abstract binding for the result dialog layout, exposing its action and countdown buttons, its
 * title and four icons. A subclass sets the ResultViewModel through setViewModel. inflate is the
 * entry point that creates the binding from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ResultViewModel;

import show.grip.presentation.shared.view.GameResultCountDownButton;

public abstract class GameResultBinding6 extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public ResultViewModel viewModel;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final GameResultCountDownButton countDownButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  public GameResultBinding6(Object _bindingComponent, View _root, AppCompatButton actionButton,
      GameResultCountDownButton countDownButton, AppCompatTextView titleText, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird, ImageView iconFourth) {
    // 10 is the number of local observable fields the base class keeps slots for.
    super(_bindingComponent, _root, 10);
    this.actionButton = actionButton;
    this.countDownButton = countDownButton;
    this.titleText = titleText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
  }

  public abstract void setViewModel(ResultViewModel viewModel);

  @NonNull
  public static GameResultBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate picks the binding class registered for ox_result_dialog_view. If
    // that class is not a GameResultBinding6, the generic return throws ClassCastException. With
    // attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, show.grip.R.layout.ox_result_dialog_view, root, attachToRoot);
  }
}
