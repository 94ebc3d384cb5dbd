package flashproductinjection;

import show.grip.presentation.beltefen.BelteFenDialogFragment;

/**
 * Dependency injection entry point for BelteFenDialogFragment (the interface its Hilt base casts
 * the fragment component to).
 */
public interface BelteFenInjector {
   void injectBelteFenDialog(BelteFenDialogFragment fragment);
}
