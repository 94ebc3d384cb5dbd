/*
 * Single-method callback that receives the VelroToDialogFragment when onTermsAgreed is called.
 */
package app.agreeterms;

import show.grip.presentation.agreeterms.VelroToDialogFragment;

public interface VelroToListener {

  void onTermsAgreed(VelroToDialogFragment dialog);
}
