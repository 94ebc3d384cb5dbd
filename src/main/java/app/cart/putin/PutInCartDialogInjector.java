/*
 * Declares one inject method that takes a PutInCartDialogFragment instance.
 */
package app.cart.putin;

import show.grip.presentation.putincart.PutInCartDialogFragment;

public interface PutInCartDialogInjector {
   void inject(PutInCartDialogFragment fragment);
}
