/*
 * Callback contract whose single method receives a PaidServicePolicyDialogFragment.
 */
package app.tallenex;

import show.grip.presentation.paidservicepolicy.PaidServicePolicyDialogFragment;

public interface TalleNexCallback {
    void onTalleNexDialog(PaidServicePolicyDialogFragment fragment);
}
