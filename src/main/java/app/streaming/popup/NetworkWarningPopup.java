/*
 * WarningPopupSpec value type with fixed title and message resource ids and a per-instance level
 * resource id; equality, hash and text form depend only on that level id.
 */
package app.streaming.popup;

import org.jetbrains.annotations.NotNull;

import app.streaming.warning.WarningPopupSpec;

public final class NetworkWarningPopup extends WarningPopupSpec {

    public final int f_levelTextResId;

    public NetworkWarningPopup(int levelTextResId) {
        // The same id goes to the superclass constructor and is also kept here for getLevelId,
        // equals and hashCode.
        super(levelTextResId);
        this.f_levelTextResId = levelTextResId;
    }

    @Override
    public final int getTitleResId() {
        return 2132019646;
    }

    @Override
    public final int getLevelId() {
        return f_levelTextResId;
    }

    @Override
    public final int getMessageResId() {
        return 2132019647;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal, and any other type, null included, is unequal; two instances
        // built with the same id are equal.
        if (this != obj) {
            if (!(obj instanceof NetworkWarningPopup)) {
                return false;
            }
            NetworkWarningPopup other = (NetworkWarningPopup) obj;
            return f_levelTextResId == other.f_levelTextResId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the single int keeps equal instances at equal hashes, matching equals.
        return Integer.hashCode(f_levelTextResId);
    }

    @NotNull
    @Override
    public final String toString() {
        return "GripLiveStreamingNetworkWarningPopup" + "(levelTextResId=" + f_levelTextResId + ")";
    }
}
