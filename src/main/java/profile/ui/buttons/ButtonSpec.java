/*
 * Immutable value pairing a string resource ID for a button's text with whether the button is
 * shown.
 */
package profile.ui.buttons;

import org.jetbrains.annotations.NotNull;

public final class ButtonSpec {

    // field部分
    public final int textStringResId;
    public final boolean isVisible;

    // constructor部分
    public ButtonSpec(int textStringResId, boolean isVisible) {
        this.textStringResId = textStringResId;
        this.isVisible = isVisible;
    }

    // util部分
    @Override
    @NotNull
    public String toString() {
        return "ButtonSpec(textStringResId=" + this.textStringResId + ", isVisible=" + this.isVisible + ")";
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.textStringResId);
        // Uses the usual multiply-by-31 combination: specs with equal ID and flag hash alike, and
        // flipping only isVisible changes the hash.
        return hash * 31 + Boolean.hashCode(this.isVisible);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ButtonSpec) {
                ButtonSpec spec = (ButtonSpec) other;
                // Equal only when both the resource ID and the visibility match; a spec with the
                // same text that is hidden is a different value.
                if(this.textStringResId == spec.textStringResId && this.isVisible == spec.isVisible) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
