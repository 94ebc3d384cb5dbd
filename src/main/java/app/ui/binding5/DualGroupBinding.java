package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

/**
 * View binding with a title, subtitle, icon, text and two constraint groups that toggle visibility
 * separately.
 */
public final class DualGroupBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView title;
   @NonNull
   public final AppCompatTextView subtitle;
   @NonNull
   public final Group firstGroup;
   @NonNull
   public final Group secondGroup;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final AppCompatTextView text;

   /**
    * The two groups share a type, so passing them swapped compiles but toggles the wrong views.
    */
   public DualGroupBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
      this.root = root;
      this.title = title;
      this.subtitle = subtitle;
      this.firstGroup = firstGroup;
      this.secondGroup = secondGroup;
      this.icon = icon;
      this.text = text;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
