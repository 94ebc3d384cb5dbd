/*
 * Declares one method through which the exhibition contents play navigation fragment receives its
 * dependencies.
 */
package exhibition;

import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragment;

public interface ExhibitionContentsPlayInjector {
    void injectExhibitionContentsPlayNavDest(ExhibitionContentsPlayNavDestFragment navDestFragment);
}
