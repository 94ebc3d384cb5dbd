/*
 * Single-method callback handing an OptionalPersonalInfoNavDestFragment to its implementer.
 */
package app.personalinfo;

import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment;

public interface PersonalInfoListener {
    void onPersonalInfoNav(OptionalPersonalInfoNavDestFragment fragment);
}
