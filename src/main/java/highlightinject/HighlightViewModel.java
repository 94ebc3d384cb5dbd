package highlightinject;

import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment;

/**
 * Hilt's injector for MakeHighlightNavDestFragment (the interface Hilt_MakeHighlightNavDestFragment
 * casts its component to): the fragment component implements it and sets the fragment's injected fields.
 */
public interface HighlightViewModel {
    void inject(MakeHighlightNavDestFragment fragment);
}
