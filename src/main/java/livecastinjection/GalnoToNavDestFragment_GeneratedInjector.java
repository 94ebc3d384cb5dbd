package livecastinjection;

import show.grip.presentation.galnoto.GalnoToNavDestFragment;

/** Entry point of the live cast host screen: injects its navigators and view model factories. */
public interface GalnoToNavDestFragment_GeneratedInjector {
    void injectGalnoToNavDestStreamFragment(GalnoToNavDestFragment fragment);
}
