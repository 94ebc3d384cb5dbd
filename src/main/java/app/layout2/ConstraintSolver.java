/*
 * Builds a packed size-constraint value from a packed input spec, and also acts as a Gson
 * ObjectConstructor that returns a new empty TreeSet. packConstraints reads the spec's width and
 * height bounds through Device and adjusts the width limit with a ratio-derived value. It then
 * caps the width, derives a height cap from that width, and passes the minimum and maximum width
 * and height to BaseDialogBinding.create.
 */
package app.layout2;

import api.contentqna.BaseDialogBinding;
import app.rtmp.render.Device;
import app.entry.EntryRelationLoaderBase;
import app.presenter.CommentListPresenter;
import app.corner.CornerUtil;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

public final class ConstraintSolver implements ObjectConstructor {
    /**
     * Packs width/height constraints into a single long.
     */
    public static final long packConstraints(
            long spec,
            boolean isExactWidth,
            int mode,
            float ratioSource
    ) {
        int unbounded = Integer.MAX_VALUE;
        // resolve widths for measurement
        int widthLimit;
        // Because of operator precedence, the width stays unbounded when the spec has no bounded
        // width, or when isExactWidth is false and mode is not 2; otherwise it takes the spec's
        // maximum width.
        if (!isExactWidth && !CommentListPresenter.sameMode(mode, 2) || !Device.hasBoundedWidth(spec)) {
            widthLimit = Integer.MAX_VALUE;
        } else {
            widthLimit = Device.maxWidth(spec);
        }
        if (Device.minWidth(spec) != widthLimit) {
            int ratio = EntryRelationLoaderBase.toInt(ratioSource);
            int baseDim = Device.minWidth(spec);
            widthLimit = CornerUtil.clamp(ratio, baseDim, widthLimit);
        }

        int h = Device.maxHeight(spec);
        // 262142 is the largest size allowed here
        int minWidth = Math.min(0, 262142);
        int boundWidth;
        if (widthLimit == Integer.MAX_VALUE) {
            boundWidth = Integer.MAX_VALUE;
        } else {
            // Example: a limit of 300000 becomes 262142 and a limit of 500 stays 500; an unbounded
            // limit stays Integer.MAX_VALUE.
            boundWidth = Math.min(widthLimit, 262142);
        }
        // When the width is unbounded, the height cap is taken for minWidth, which is 0.
        int heightCap = BaseDialogBinding.maxDimensionFor(boundWidth == Integer.MAX_VALUE ? minWidth : boundWidth);
        // An unbounded spec height stays unbounded; otherwise the smaller value wins, so a cap of
        // 800 and a height of 600 give 600.
        int finalHeight = h != Integer.MAX_VALUE ? Math.min(heightCap, h) : unbounded;

        return BaseDialogBinding.create(
                minWidth,
                boundWidth,
                Math.min(heightCap, 0),
                finalHeight
        );
    }

    /**
     * Each call returns a new empty TreeSet, so no two results share an instance; a TreeSet keeps
     * its elements sorted and needs them to be comparable.
     */
    @Override
    public Object construct() {
        return new TreeSet();
    }
}
