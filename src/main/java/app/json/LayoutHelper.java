/*
 * Groups four unrelated helpers: a viewport range predicate, alignment line resolution through a
 * parent node, a duplicate subscription report, and mapping from primitive to wrapper classes. No
 * state is kept here, though resolveAlignmentLine briefly sets flags on the nodes it is given.
 */
package app.json;

import app.filter3.FilterPredicate;

import app.playback2.CommentCountUpdateStatement;

import timber.log.Timber;

import alignment.AlignmentLine;

import alignment.HorizontalLine;

import viewport.Viewport;

import subscription.DuplicateSubscriptionException;

import util.HashCombiner;

import plugins.RxPlugins;

public final class LayoutHelper implements FilterPredicate {
    @Override
    public final boolean matches(Viewport viewport) {
        // Both tests are strict. For example, position 5, length 10, upper 12 and lower 3 gives 15
        // > 12 and 5 > 3, so the result is true; a position equal to lower gives false.
        return viewport.position + viewport.length > viewport.start.upper() && viewport.position > viewport.start.lower();
    }

    public static final int resolveAlignmentLine(CommentCountUpdateStatement cc, AlignmentLine alignmentLine) {
        CommentCountUpdateStatement parent = cc.getParent();
        // A node without a parent can't be resolved: the node is logged, and throw null raises a
        // NullPointerException.
        if (parent == null) {
            Timber.e("Child of " + cc + " cannot be null when calculating alignment line");
            throw null;
        } else if (cc.getLayoutState().getAlignmentLines().containsKey(alignmentLine)) {
            Integer num = (Integer) cc.getLayoutState().getAlignmentLines().get(alignmentLine);
            // A key that is present but mapped to null still gives Integer.MIN_VALUE, the same
            // sentinel the parent returns when it has no line.
            return num != null ? num.intValue() : Integer.MIN_VALUE;
        } else {
            int lineValue = parent.calculateAlignmentLine(alignmentLine);
            if (lineValue == Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            // The two flags are raised only around remeasure and cleared right after it, so they
            // don't stay set for later passes.
            parent.isMeasuring = true;
            cc.isAligning = true;
            cc.remeasure();
            parent.isMeasuring = false;
            cc.isAligning = false;
            // Packed size holds one dimension in the high 32 bits and the other in the low 32 bits
            return (alignmentLine instanceof HorizontalLine ? (int) (parent.getPackedSize() & 4294967295L) : (int) (parent.getPackedSize() >> 32)) + lineValue;
        }
    }

    /**
     * Builds a message naming the class twice and passes the exception to RxPlugins.reportError
     * instead of throwing it here.
     */
    public static void reportDuplicateSubscription(Class cls) {
        String name = cls.getName();
        RxPlugins.reportError(new DuplicateSubscriptionException(HashCombiner.concat("It is not allowed to subscribe with a(n) ", name,
                " multiple times. Please create a fresh instance of ", name,
                " and subscribe that to the target source instead.")));
    }

    /**
     * Each of the nine primitive tokens, void included, maps to its wrapper class. Any other
     * class, or null, is returned unchanged.
     */
    public static Class toBoxedType(Class cls) {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Character.TYPE) {
            return Character.class;
        }
        if (cls == Boolean.TYPE) {
            return Boolean.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        if (cls == Void.TYPE) {
            return Void.class;
        }
        return cls;
    }
}
