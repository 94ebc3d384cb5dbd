package navigation2;

import show.grip.presentation.contents.ContentsNavDestFragment;

/**
 * Hilt's injector for ContentsNavDestFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface ContentsNavDestFragmentInjector {
    void inject(ContentsNavDestFragment fragment);
}
