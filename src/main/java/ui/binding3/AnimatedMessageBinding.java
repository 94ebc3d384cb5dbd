/*
 * Holds non-null references to the views of one layout: a ConstraintLayout root, a Lottie
 * animation view and a message TextView. getRoot returns the root for attaching, and the
 * constructor only stores the references without looking views up.
 */
package ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  public AnimatedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
