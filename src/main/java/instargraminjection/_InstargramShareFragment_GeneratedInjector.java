package instargraminjection;

import co.dalleno.share.ui.instargram.fragment.InstargramShareFragment;

/**
 * Hilt's injector for InstargramShareFragment: the fragment component implements it.
 */
public interface _InstargramShareFragment_GeneratedInjector {
    void injectInstargramShareFragment(InstargramShareFragment fragment);
}
