package sharedialoginjection;

import co.dalleno.share.ui.fragment.ShareDialogFragment;

/**
 * Hilt's injector for ShareDialogFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface _ShareDialogFragment_GeneratedInjector {
    void injectShareDialogFragment(ShareDialogFragment fragment);
}
