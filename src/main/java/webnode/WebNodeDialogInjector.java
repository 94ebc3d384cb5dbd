package webnode;

import show.grip.presentation.web.dialog.node.WebNodeDialogFragment;

/**
 * Hilt's injector for WebNodeDialogFragment: the fragment component implements it and sets the
 * fragment's injected fields (its view model factory and url tracker).
 */
public interface WebNodeDialogInjector {
    void injectWebNodeDialogFragment(WebNodeDialogFragment fragment);
}
