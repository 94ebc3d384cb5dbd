/*
 * Single-method contract for supplying dependencies into a JoinNavDestFragment.
 */
package app.join.callbacks;

import show.grip.presentation.join.JoinNavDestFragment;

public interface JoinFragmentInjector {
   void inject(JoinNavDestFragment fragment);
}
