/*
 * Single-method callback interface whose one method receives a ZalvoFenDialogFragment.
 */
package app.zalvofen;

import show.grip.presentation.zalvofen.ZalvoFenDialogFragment;

public interface ZalvoFenListener {
    public void onResult(ZalvoFenDialogFragment zalvoFenDialogFragment);
}
