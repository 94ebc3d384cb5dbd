/*
 * Describes one warning popup by a level text resource id plus fixed title and message resource
 * ids. The id goes both to the superclass and to this class's own field, and equality, hashing and
 * text output use only that id.
 */
package app.streaming.warning;

import app.adapter.DialogFactory;

import org.jetbrains.annotations.NotNull;

public final class StreamingNetworkWarningPopup extends WarningPopupSpec {
    public final int levelTextResId;

    public StreamingNetworkWarningPopup(int levelTextResId) {
        super(levelTextResId);
        this.levelTextResId = levelTextResId;
    }

    @Override
    public int getTitleResId() {
        return 2132018345;
    }

    @Override
    public int getLevelId() {
        return this.levelTextResId;
    }

    @Override
    public int getMessageResId() {
        return 2132018346;
    }

    /**
     * Two popups are equal exactly when their levelTextResId values match; the fixed title and
     * message ids play no part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StreamingNetworkWarningPopup)) {
            return false;
        } else {
            StreamingNetworkWarningPopup popup = (StreamingNetworkWarningPopup) other;
            return this.levelTextResId == popup.levelTextResId;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the hash equals levelTextResId.
        return Integer.hashCode(this.levelTextResId);
    }

    @NotNull
    @Override
    public String toString() {
        return DialogFactory.appendValue(new StringBuilder("GripShowStreamingNetworkWarningPopup(levelTextResId="), this.levelTextResId, ")");
    }
}
