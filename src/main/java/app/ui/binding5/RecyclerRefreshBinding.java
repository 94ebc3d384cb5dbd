package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a swipe-to-refresh list plus an included panel bound separately.
 */
public final class RecyclerRefreshBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final RecyclerView recycler;
   @NonNull
   public final SwipeRefreshLayout refresh;
   /**
    * Nested binding for the included layout, reached through its own root.
    */
   @NonNull
   public final ImageButtonTextBinding includedPanel;

   /**
    * Stores the views directly; the included panel must already be bound.
    */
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
}
