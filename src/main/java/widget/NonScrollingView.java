package widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * View whose scroll position never changes. Both axis setters are empty, so the offset stays at
 * whatever it was when the view was built.
 */
public class NonScrollingView extends CommentListItemTypes
{
    // Scroll requests are ignored so the content stays in place.
    @Override
    public void setScrollX(final int scrollX) {
    }
    
    @Override
    public void setScrollY(final int scrollY) {
    }
    
    public NonScrollingView(final Context context, final AttributeSet set) {
        super(context, set);
    }
}
