/*
 * Injection contract that supplies dependencies to an UnfollowDialogFragment.
 */
package app.unfollow.args;

import show.grip.presentation.unfollowdialog.UnfollowDialogFragment;

public interface UnfollowDialogComponent {
    void inject(UnfollowDialogFragment fragment);
}
