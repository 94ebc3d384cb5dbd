/*
 * Declares one inject method that takes a SettingMapNavDestFragment instance.
 */
package app.settings2;

import show.grip.presentation.editprofle.map.SettingMapNavDestFragment;

public interface SettingMapNavDestFragmentInjector {
   void inject(SettingMapNavDestFragment fragment);
}
