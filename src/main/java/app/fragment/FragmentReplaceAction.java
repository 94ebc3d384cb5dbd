/*
 * FragmentAction subtype that only forwards its message and fragment to its parent.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentReplaceAction extends FragmentAction {
    public FragmentReplaceAction(String msg, Fragment fragment) {
        super(msg, fragment);
    }
}
