/*
 * Immutable rectangle given by four int edges, with value equality over all four. hashCode folds
 * the edges in the order left, top, right, bottom. toString prints them under the label Rect.
 */
package app.layout.model;

import app.adapter.DialogFactory;

import hashing.IntHashCombiner;

import org.jetbrains.annotations.NotNull;

public final class RectBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RectBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with null or any other type gives false.
        if (!(o instanceof RectBounds)) {
            return false;
        }
        RectBounds other = (RectBounds) o;
        int otherLeft = other.left;
        if (this.left != otherLeft) {
            return false;
        }
        // Edges are compared in declaration order. Example: (0,0,10,20) against (0,0,10,21) passes
        // the first three checks and fails only on bottom.
        if (top != other.top) {
            return false;
        }
        if (right != other.right) {
            return false;
        }
        return bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // The hash of left is multiplied by 31 and then carried through IntHashCombiner with top
        // and right.
        int hash = Integer.hashCode(left) * 31;
        int withTop = IntHashCombiner.combine(top, hash, 31);
        int withRight = IntHashCombiner.combine(this.right, withTop, 31);
        // Bottom's hash is added last without a multiplier.
        return Integer.hashCode(bottom) + withRight;
    }

    @Override
    @NotNull
    public final String toString() {
        // DialogFactory.appendValue finishes the string with bottom and the closing text.
        return DialogFactory.appendValue(new StringBuilder("Rect(left=").append(left).append(", top=").append(top)
                .append(", right=").append(right).append(", bottom="), bottom, ")");
    }
}
