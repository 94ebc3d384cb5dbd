/*
 * Declares one inject method that takes a FeedContentPlayNavDestFragment instance.
 */
package app.feed;

import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment;

public interface FeedContentPlayNavDestFragmentInjector {
   void inject(FeedContentPlayNavDestFragment fragment);
}
