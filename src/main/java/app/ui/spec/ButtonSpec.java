/*
 * Value holder for four ints (width, height, horizontal margin and top margin), each stored
 * exactly as passed. Equality, hashing and the text form all use the four fields.
 */
package app.ui.spec;

import app.adapter.DialogFactory;
import hashing.IntHashCombiner;

import org.jetbrains.annotations.NotNull;

public final class ButtonSpec {
    public final int scaledWidth;
    public final int scaledHeight;
    public final int scaledHorizontalMargin;
    public final int scaledTopMargin;

    public ButtonSpec(int width, int height, int horizontalMargin, int topMargin) {
        this.scaledWidth = width;
        this.scaledHeight = height;
        this.scaledHorizontalMargin = horizontalMargin;
        this.scaledTopMargin = topMargin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ButtonSpec)) {
            return false;
        } else {
            ButtonSpec spec = (ButtonSpec) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.scaledWidth != spec.scaledWidth) {
                return false;
            } else if (this.scaledHeight != spec.scaledHeight) {
                return false;
            } else if (this.scaledHorizontalMargin != spec.scaledHorizontalMargin) {
                return false;
            } else {
                return this.scaledTopMargin == spec.scaledTopMargin;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a width of 10 gives 10, then 310 after the
        // multiply. Height and horizontal margin are then folded in through
        // IntHashCombiner.combine with the factor 31, and top margin is added last without a
        // multiply.
        int result = Integer.hashCode(this.scaledWidth);
        result *= 31;
        result = IntHashCombiner.combine(this.scaledHeight, result, 31);
        result = IntHashCombiner.combine(this.scaledHorizontalMargin, result, 31);
        return result + Integer.hashCode(this.scaledTopMargin);
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ButtonSpec(scaledWidth=").append(this.scaledWidth).append(", scaledHeight=").append(this.scaledHeight).append(", scaledHorizontalMargin=").append(this.scaledHorizontalMargin).append(", scaledTopMargin=");
        // The last field and the closing parenthesis go through DialogFactory.appendValue.
        return DialogFactory.appendValue(builder, this.scaledTopMargin, ")");
    }
}
