/*
 * Declares a single method, bindFragment, that takes a RecommendedContentsPlayNavDestFragment and
 * returns nothing.
 */
package app.contentplay.init;

import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragment;

public interface RecommendedContentsPlayCallback {
    void bindFragment(RecommendedContentsPlayNavDestFragment recommendedContentsPlayNavDestFragment);
}
