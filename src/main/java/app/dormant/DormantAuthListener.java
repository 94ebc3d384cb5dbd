/*
 * A single callback that receives a DormantAccountAuthFragment instance.
 */
package app.dormant;

import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthFragment;

public interface DormantAuthListener {
    void onDormantAuth(DormantAccountAuthFragment dormantAccountAuthFragment);
}
