/*
 * Plain view binding for a panel with a progress bar and a message text inside a content layout.
 * It only holds the views and needs no data or rebind steps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  public ProgressPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ProgressBar progressBar,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer layout, not contentView, which is a separate nested container.
    return rootView;
  }
}
