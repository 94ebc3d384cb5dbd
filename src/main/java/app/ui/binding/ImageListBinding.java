/*
 * Abstract binding holding an image view, a recycler view and a title view, plus a
 * ProfileHomeListener presenter that subclasses receive through setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.model.ProfileHomeListBinder;

public abstract class ImageListBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatImageView imageView;
   public ProfileHomeListBinder.ProfileHomeListener presenter;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView titleView;

   public ImageListBinding(Object bindingComponent, View root, AppCompatImageView imageView, RecyclerView recyclerView, TextView titleView) {
      // The third argument is the number of local observable field slots that ViewDataBinding
      // tracks for this binding, here 3.
      super(bindingComponent, root, 3);
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
   }

   public abstract void setPresenter(ProfileHomeListBinder.ProfileHomeListener presenter);
}
