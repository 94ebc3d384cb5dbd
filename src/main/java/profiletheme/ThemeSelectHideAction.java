/*
 * Runnable that sets the given ProfileThemeSelectViewModel's loading flag to false each time it
 * runs.
 */
package profiletheme;

import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel;

public final class ThemeSelectHideAction implements rxfunctions.Runnable {
   public final ProfileThemeSelectViewModel viewModel;

   public ThemeSelectHideAction(ProfileThemeSelectViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      this.viewModel.loading.set(false);
   }
}
