package args;

import co.dalleno.shorts.ui.listplay.media.fragment.MediaShortsListPlayFragment;

/**
 * Injector for MediaShortsListPlayFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface MediaShortsFragmentInjector {
    void inject(MediaShortsListPlayFragment fragment);
}
