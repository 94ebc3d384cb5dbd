/*
 * A single callback for navigating with a MakeHighlightNavDestFragment.
 */
package app.highlight;

import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment;

public interface HighlightNavigator {
    void navigate(MakeHighlightNavDestFragment makeHighlightNavDestFragment);
}
