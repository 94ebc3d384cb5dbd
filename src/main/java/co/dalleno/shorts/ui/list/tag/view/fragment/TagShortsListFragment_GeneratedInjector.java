package co.dalleno.shorts.ui.list.tag.view.fragment;

/**
 * Hilt's injector for TagShortsListFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface TagShortsListFragment_GeneratedInjector {
    void injectTagShortsListFragment(TagShortsListFragment fragment);
}
