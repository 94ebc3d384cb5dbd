package app.callbacks6;

import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment;

/**
 * Hilt's injector for FeedProductListAndCartDialogFragment: the fragment component implements it
 * and sets the fragment's injected view model factory.
 */
public interface FeedProductListAndCartDialogFragmentInjector {
    void injectFeedProductListAndCartDialogFragment(FeedProductListAndCartDialogFragment fragment);
}
