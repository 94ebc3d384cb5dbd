/*
 * Subclasses RoundedFrameLayout and passes context, attributes and default style attribute
 * straight to its constructor.
 */
package app.ui.rounded;

import android.content.Context;
import android.util.AttributeSet;

import co.dalleno.common.ui.widget.RoundedFrameLayout;

public class RoundedFrameView extends RoundedFrameLayout {

    public RoundedFrameView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
