/*
 * Callback contract whose single method receives an OxResultFragment.
 */
package app.gameresult.ox;

import show.grip.presentation.gameresult.ox.OxResultFragment;

public interface OxResultCallback {
    void onOxResult(OxResultFragment fragment);
}
