/*
 * View binding for a reservation row whose root is a FrameLayout: an included banner, a
 * watch-again frame and a reservation button layout. bind resolves them in that order and throws
 * with the missing child's resource name.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding7.FrameLayoutBinding;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final FrameLayoutBinding banner;
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final ConstraintLayout layout;

   public FrameContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayoutBinding banner, @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout layout) {
      this.root = root;
      this.banner = banner;
      this.contentFrame = contentFrame;
      this.layout = layout;
   }
   /**
    * Binds the shorts page's reservation row (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static FrameContainerBinding bind(@NonNull View rootView) {
      int id = R.id.shorts_reservation_banner;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView != null) {
         // The banner is an included layout, so FrameLayoutBinding.bind runs on it before the next
         // lookup; its failures come from that call, not from the throw below.
         FrameLayoutBinding banner = FrameLayoutBinding.bind(bannerView);
         id = R.id.shorts_watch_again_layout;
         FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
         if (contentFrame != null) {
            id = R.id.shorts_reservation_button;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout != null) {
               // The root must be a FrameLayout here, unlike the ConstraintLayout roots of the
               // sibling bindings.
               return new FrameContainerBinding((FrameLayout) rootView, banner, contentFrame, layout);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
