package timemachineinject;

import show.grip.presentation.garteto.fragment.GarteToFragment;

/**
 * Dependency injection entry point for GarteToFragment (the interface its Hilt base casts the
 * fragment component to).
 */
public interface Hilt_GarteToFragment_GeneratedInjector {
   void inject(GarteToFragment fragment);
}
