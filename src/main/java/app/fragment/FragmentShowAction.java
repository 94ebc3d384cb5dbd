/*
 * FragmentAction subtype that only forwards its message and fragment upward.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentShowAction extends FragmentAction {
    public FragmentShowAction(String msg, Fragment fragment) {
        super(msg, fragment);
    }
}
