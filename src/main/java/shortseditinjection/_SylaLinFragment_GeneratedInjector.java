package shortseditinjection;

import co.dalleno.shorts.ui.edit.view.fragment.SylaLinFragment;

/**
 * Hilt's injector for SylaLinFragment (the shorts edit screen): the fragment component implements
 * it; the screen has no injected fields, its view model comes from Hilt's view-model map.
 */
public interface _SylaLinFragment_GeneratedInjector {
    void injectSylaLinFragment(SylaLinFragment fragment);
}
