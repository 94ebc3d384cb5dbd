/*
 * Declares the abstract data binding base for a layout with an action button, a close button, a
 * countdown view and a cheer-up animation view, and leaves the CheerUpViewModel setter to a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.cheerup.CheerUpViewModel;
import co.dalleno.live.ui.cheerup.view.FirstLiveCheerUpAnimationView;
import show.grip.presentation.shared.view.LiveCountDownView;

public abstract class CheerUpBinding extends ViewDataBinding {

  /**
   * Holds the view model last given to the binding; it stays null until something assigns it.
   */
  public CheerUpViewModel mCheerUpState;
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final LiveCountDownView countDownView;
  @NonNull
  public final FirstLiveCheerUpAnimationView cheerUpAnimation;

  public CheerUpBinding(Object bindingComponent, View root, AppCompatButton appCompatButton,
      ImageButton imageButton, LiveCountDownView liveCountDownView,
      FirstLiveCheerUpAnimationView firstLiveCheerUpAnimationView) {
    // The 5 passed to the base class is the number of local observable field slots this binding
    // may register for change tracking.
    super(bindingComponent, root, 5);
    this.actionButton = appCompatButton;
    this.closeButton = imageButton;
    this.countDownView = liveCountDownView;
    this.cheerUpAnimation = firstLiveCheerUpAnimationView;
  }

  public abstract void setCheerUpState(CheerUpViewModel cheerUpViewModel);
}
