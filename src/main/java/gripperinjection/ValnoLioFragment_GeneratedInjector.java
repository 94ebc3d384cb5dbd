package gripperinjection;

import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioFragment;

/**
 * Hilt's injector for ValnoLioFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface ValnoLioFragment_GeneratedInjector {
    void injectValnoLioFragment(ValnoLioFragment fragment);
}
