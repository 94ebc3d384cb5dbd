/*
 * Single-method injector that supplies dependencies to a PersonalInfoNavDestFragment.
 */
package personalinfo;

import show.grip.presentation.personalinfo.PersonalInfoNavDestFragment;

public interface PersonalInfoNavDestInjector {
    void inject(PersonalInfoNavDestFragment fragment);
}
