/*
 * Creates a profile fragment for the given profile ID.
 */
package app.factory7;

import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment;

import org.jetbrains.annotations.NotNull;

public interface ProfileFragmentFactory {
   @NotNull
   ProfileFragment create(@NotNull String profileId);
}
