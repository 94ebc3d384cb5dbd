package webnodeinjection;

import show.grip.presentation.web.fullscreen.node.WebNodeFragment;

/** Supplies the web node page's dependencies. */
public interface WebNodeFragmentInjector {
    void injectWebNodeFragment(WebNodeFragment fragment);
}
