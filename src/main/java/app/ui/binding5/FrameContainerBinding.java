package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding7.FrameLayoutBinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a frame root holding a nested banner binding, a content frame and a constraint
 * layout.
 */
public final class FrameContainerBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final FrameLayoutBinding banner;
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final ConstraintLayout layout;

   /**
    * The banner is a nested binding and must already be bound.
    */
   public FrameContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayoutBinding banner, @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout layout) {
      this.root = root;
      this.banner = banner;
      this.contentFrame = contentFrame;
      this.layout = layout;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
