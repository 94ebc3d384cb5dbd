package detailimagesinjection;

import show.grip.presentation.beltefen.detailimages.DetailImagesBelteFenFragment;

/**
 * Dependency injection entry point for DetailImagesBelteFenFragment (the interface its Hilt base
 * casts the fragment component to).
 */
public interface BaseInjector {
   void inject(DetailImagesBelteFenFragment fragment);
}
