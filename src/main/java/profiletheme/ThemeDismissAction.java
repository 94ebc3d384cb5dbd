/*
 * Runnable that resets state on its target when run: classId 0 sets a
 * ProfileThemeSelectViewModel's loading flag to false, and any other id empties a
 * SearchReviewState's reviewsById map.
 */
package profiletheme;

import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel;
import show.grip.presentation.search.result.review.SearchReviewViewModel;

public final class ThemeDismissAction implements rxfunctions.Runnable {
   // Selects which of the merged actions this instance runs.
   public final int classId;
   public final Object target;

   public ThemeDismissAction(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         ((ProfileThemeSelectViewModel)this.target).loading.set(false);
         return;
      default:
         ((SearchReviewViewModel.SearchReviewState)this.target).reviewsById.clear();
      }
   }
}
