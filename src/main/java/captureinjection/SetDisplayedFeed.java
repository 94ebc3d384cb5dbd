package captureinjection;

import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment;

/**
 * Dependency injection entry point for CaptureBelteFenFragment (the interface its Hilt base casts
 * the fragment component to).
 */
public interface SetDisplayedFeed {
   void inject(CaptureBelteFenFragment fragment);
}
