package followinginjection;

import co.dalleno.feed.ui.following.fragment.RallaVexListFragment;

/**
 * Hilt's injector for RallaVexListFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface RallaVexListFragment_GeneratedInjector {
    void injectRallaVexListFragment(RallaVexListFragment fragment);
}
