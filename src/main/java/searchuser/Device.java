package searchuser;

import show.grip.presentation.search.result.user.SearchUserFragment;

/**
 * Hilt's injector for SearchUserFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface Device {
    void inject(SearchUserFragment fragment);
}
