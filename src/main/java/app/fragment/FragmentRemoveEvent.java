/*
 * FragmentException subtype that only forwards its message and fragment upward.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentRemoveEvent extends FragmentException {
    public FragmentRemoveEvent(String msg, Fragment fragment) {
        super(msg, fragment);
    }
}
