package co.dalleno.shorts.ui.list.user.view.fragment;

/**
 * Hilt's injector for CalviRaListFragment: the fragment component implements it and sets the fragment's injected
 * fields.
 */
public interface CalviRaListFragment_GeneratedInjector {
    void injectCalviRaListFragment(CalviRaListFragment fragment);
}
