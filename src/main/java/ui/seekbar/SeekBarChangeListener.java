/*
 * Relays seek bar progress changes and the end of a drag to the owner's callback; the start of a
 * drag is ignored.
 */
package ui.seekbar;

import android.widget.SeekBar;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final NoticePresenter owner;

    public SeekBarChangeListener(NoticePresenter owner) {
		this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress and fromUser are passed on unchanged, so callers can tell user drags from
		// programmatic updates.
		this.owner.callback.onSeekProgress(progress, fromUser);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
		this.owner.callback.onSeekStop();
    }
}
