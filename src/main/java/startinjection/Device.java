package startinjection;

import show.grip.presentation.beltefen.start.StartBelteFenFragment;

/**
 * Dependency injection entry point for StartBelteFenFragment (the interface its Hilt base casts
 * the fragment component to).
 */
public interface Device {
   void inject(StartBelteFenFragment fragment);
}
