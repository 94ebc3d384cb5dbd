/*
 * FragmentException subtype that only forwards its message and fragment upward.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentPauseEvent extends FragmentException {
    public FragmentPauseEvent(String msg, Fragment fragment) {
        super(msg, fragment);
    }
}
