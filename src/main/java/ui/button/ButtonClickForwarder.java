/*
 * On click, dismisses the MediaItemInfo bound to the owner's binding; when nothing is bound, the
 * click does nothing.
 */
package ui.button;

import android.view.View;

import app.media.info.MediaItemInfo;

import ui.binding2.TitledImageBinding;

public final class ButtonClickForwarder implements View.OnClickListener {
    public final ButtonClickForwarder.Owner owner;

    public ButtonClickForwarder(ButtonClickForwarder.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The owner must be a TitledImageBinding, or the click fails with ClassCastException.
        MediaItemInfo mediaItemInfo = ((TitledImageBinding) this.owner).data;
        if (mediaItemInfo != null) {
            mediaItemInfo.dismiss();
        }
    }

    /**
     * Empty interface that serves only as the owner's declared type.
     */
    public interface Owner {
    }
}
