/*
 * Adapts a HorizontalSellersMoreItem to ClickListener by invoking the item's onClick function,
 * which is read at each click rather than at construction.
 */
package app.discover.sellers;

import app.model4.ClickListener;

public final class OnClickDelegate implements ClickListener {
    
    public final HorizontalSellersMoreItem action;
    
    public OnClickDelegate(HorizontalSellersMoreItem action) {
        this.action = action;
    }
    
    @Override
    public final void onClick() {
        this.action.getOnClick().invoke();
    }
}
