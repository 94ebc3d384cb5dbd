/*
 * Declares one callback that receives a ModifyPhoneNumberFragment; implementers choose the
 * response.
 */
package app.phoneauth.view;

import show.grip.presentation.phonenumberauth.ModifyPhoneNumberFragment;

public interface PhoneNumberModifyView {
    void onPhoneNumberModifyRequested(ModifyPhoneNumberFragment fragment);
}
