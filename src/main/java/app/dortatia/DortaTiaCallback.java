/*
 * Single-method callback that receives a DortaTiaNavDestFragment instance.
 */
package app.dortatia;

import show.grip.presentation.dortatia.DortaTiaNavDestFragment;

public interface DortaTiaCallback {
    void onDortaTiaNavigate(DortaTiaNavDestFragment dialog);
}
