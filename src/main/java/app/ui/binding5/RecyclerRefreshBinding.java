/*
 * View binding for a list screen with a RecyclerView, a SwipeRefreshLayout and an included panel,
 * inflated from recycler_refresh_view. inflate always inflates the view unattached and adds it to
 * parent itself when asked, then calls bind. bind resolves the three children and binds the panel
 * through ImageButtonTextBinding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

public final class RecyclerRefreshBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final RecyclerView recycler;
   @NonNull
   public final SwipeRefreshLayout refresh;
   @NonNull
   public final ImageButtonTextBinding includedPanel;

   public RecyclerRefreshBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh, @NonNull ImageButtonTextBinding includedPanel) {
      this.root = root;
      this.recycler = recycler;
      this.refresh = refresh;
      this.includedPanel = includedPanel;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   @NonNull
   public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching, so the returned view is the layout root;
      // when attachToParent is true, parent must be non-null for addView.
      View view = inflater.inflate(R.layout.recycler_refresh_view, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Binds an inflated recycler_refresh_view; a missing child is reported by its resource name.
    */
   @NonNull
   public static RecyclerRefreshBinding bind(@NonNull View view) {
      int id = R.id.recycler_view;
      RecyclerView recycler = ViewBindings.findChildViewById(view, id);
      if (recycler != null) {
         id = R.id.refresh_layout;
         SwipeRefreshLayout refresh = ViewBindings.findChildViewById(view, id);
         if (refresh != null) {
            id = R.id.included_panel;
            View panel = ViewBindings.findChildViewById(view, id);
            if (panel != null) {
               // The included panel is bound by ImageButtonTextBinding.bind, which throws its own
               // message if the button or text inside it is missing.
               return new RecyclerRefreshBinding((ConstraintLayout) view, recycler, refresh, ImageButtonTextBinding.bind(panel));
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
