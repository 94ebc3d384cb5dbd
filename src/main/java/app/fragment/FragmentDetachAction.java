/*
 * FragmentAction subtype that only forwards its message and fragment upward.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentDetachAction extends FragmentAction {
    public FragmentDetachAction(String msg, Fragment fragment) {
        super(msg, fragment);
    }
}
