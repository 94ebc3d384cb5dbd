/*
 * FragmentAction subtype that only forwards its message and fragment upward.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentHideAction extends FragmentAction {
    public FragmentHideAction(String msg, Fragment fragment) {
        super(msg, fragment);
    }
}
