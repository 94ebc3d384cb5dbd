package cardsinjection;

import show.grip.presentation.main.cards.FollowContentsPlayNavDestFragment;

/**
 * Dependency injection entry point for FollowContentsPlayNavDestFragment (the interface its Hilt
 * base casts the component to).
 */
public interface FollowContentsPlayNavDestFragmentInjector {
    void injectFollowContentsPlayNavDestFragment(FollowContentsPlayNavDestFragment fragment);
}
