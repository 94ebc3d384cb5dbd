/*
 * Declares a single inject entry point for HashtagShortsListPlayFragment.
 */
package injection;

import co.dalleno.shorts.ui.listplay.hashtag.fragment.HashtagShortsListPlayFragment;

public interface HashtagShortsFragmentInjector {
  void inject(HashtagShortsListPlayFragment fragment);
}
