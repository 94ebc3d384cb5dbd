/*
 * Abstract base for the action-named fragment exceptions; it forwards message and fragment.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentAction extends FragmentException {
    public FragmentAction(String message, Fragment consumer) {
        super(message, consumer);
    }
}
