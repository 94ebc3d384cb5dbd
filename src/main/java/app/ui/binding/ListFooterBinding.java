/*
 * Abstract binding for a layout with a recycler view and three text views (title, subtitle and
 * count), with a ContentTextListModel model field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentTextListModel;

public abstract class ListFooterBinding extends ViewDataBinding {
   public static final int DEFAULT_STATE;
   @NonNull
   public final TextView countView;
   public ContentTextListModel model;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView titleView;

   static {
      DEFAULT_STATE = 0;
   }

   public ListFooterBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView countView) {
      // Zero local observable field slots are reserved, so this binding registers no LiveData or
      // observable by index.
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.countView = countView;
   }
}
