package contentsplay;

import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment;

/**
 * Dependency injection entry point for UserContentsPlayNavDestFragment (the interface its Hilt
 * base casts the component to).
 */
public interface UserContentsPlayComponent {
    void inject(UserContentsPlayNavDestFragment fragment);
}
