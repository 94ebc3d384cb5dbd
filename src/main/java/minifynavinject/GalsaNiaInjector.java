package minifynavinject;

import show.grip.presentation.galsania.view.GalsaNiaFragment;

/**
 * Injection entry point for the player fragment (it has no injected members).
 */
public interface GalsaNiaInjector {
   void inject(GalsaNiaFragment fragment);
}
