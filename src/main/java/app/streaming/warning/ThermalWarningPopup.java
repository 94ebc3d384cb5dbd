/*
 * Represents a warning popup identified by one level text resource id, returning fixed title and
 * message resource ids. getLevelId reads this class's own copy of the id, which holds the same
 * value as the superclass field.
 */
package app.streaming.warning;

import app.adapter.DialogFactory;

import org.jetbrains.annotations.NotNull;

public final class ThermalWarningPopup extends WarningPopupSpec {
    public final int levelTextResId;

    public ThermalWarningPopup(int levelTextResId) {
        super(levelTextResId);
        this.levelTextResId = levelTextResId;
    }

    @Override
    public int getTitleResId() {
        return 2132018355;
    }

    @Override
    public int getLevelId() {
        return this.levelTextResId;
    }

    @Override
    public int getMessageResId() {
        return 2132018356;
    }

    /**
     * Equality is by class and levelTextResId alone, consistent with hashCode below, so two
     * instances built with the same id count as the same key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThermalWarningPopup)) {
            return false;
        } else {
            ThermalWarningPopup popup = (ThermalWarningPopup) other;
            return this.levelTextResId == popup.levelTextResId;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.levelTextResId);
    }

    @NotNull
    @Override
    public String toString() {
        return DialogFactory.appendValue(new StringBuilder("GripShowStreamingThermalWarningPopup(levelTextResId="), this.levelTextResId, ")");
    }
}
