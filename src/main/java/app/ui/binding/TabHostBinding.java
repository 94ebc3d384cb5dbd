/*
 * Abstract binding for a tab layout with a divider, a tab view and a ViewPager, holding an
 * ExportContract view model. Its static inflate builds the concrete TabListBinding from the
 * inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.ExportContract;
import show.grip.presentation.shared.view.BindingModelListTabView;

public abstract class TabHostBinding extends ViewDataBinding {
   public static final int DEFAULT_STATE;
   @NonNull
   public final View dividerView;
   @NonNull
   public final BindingModelListTabView tabView;
   @NonNull
   public final ViewPager viewSwitcher;
   public ExportContract viewModel;

   static {
      DEFAULT_STATE = 0;
   }

   public TabHostBinding(Object bindingComponent, View root, View dividerView, BindingModelListTabView tabView, ViewPager viewSwitcher) {
      // Reserves seven local observable field slots.
      super(bindingComponent, root, 7);
      this.dividerView = dividerView;
      this.tabView = tabView;
      this.viewSwitcher = viewSwitcher;
   }

   public abstract void setViewModel(ExportContract viewModel);

   @NonNull
   public static TabHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With attachToRoot set to false, the inflater uses root only for layout params. The view is
      // added afterwards only when attachToRoot is true and root is non-null, so a null root
      // leaves the view detached.
      View view = inflater.inflate(2131559009 /* layout main_tab_view */, root, false);
      if (attachToRoot && root != null) {
         root.addView(view);
      }
      // The concrete binding is created with a null binding component.
      return new TabListBinding(null, view);
   }
}
