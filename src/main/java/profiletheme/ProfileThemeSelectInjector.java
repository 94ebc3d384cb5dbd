package profiletheme;

import show.grip.presentation.editprofle.background.ProfileThemeSelectNavDestFragment;

/**
 * Dependency injection entry point for the profile theme selection screen.
 */
public interface ProfileThemeSelectInjector {
   void inject(ProfileThemeSelectNavDestFragment fragment);
}
