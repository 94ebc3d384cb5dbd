/*
 * Converts a product entry into a card model, copying and deriving every value once in the
 * constructor so that the getters only return fields. Clicks go through a
 * ProductSubscriptionAction built from the action target, the product and the value 3.
 */
package app.feed.items;

import app.lifecycle3.ActionTarget;
import app.model4.ContentMediaModel;
import app.model7.ProductEntry;
import app.model7.SaleStatus;
import app.search.result.ProductSubscriptionAction;

public final class ScheduleCardItem implements ContentMediaModel {
    public final String key;
    public final ProductSubscriptionAction clickConsumer;
    public final String subtitle;
    public final String badge;
    public final boolean hasBadge;
    public final boolean isFree;
    public final String title;
    public final boolean isLocked;
    public final SaleStatus saleStatus;
    public final long duration;

    public ScheduleCardItem(ProductEntry product, ActionTarget target) {
        this.key = product.imageUrl;
        // isFree is true only when the product is live and also on sale. A live product that is
        // off sale gives false.
        this.isFree = product.live && product.isOnSale();
        // isLocked applies the same on-sale condition to the flash flag instead of the live flag.
        this.isLocked = product.isFlash && product.isOnSale();
        this.title = product.name;
        this.subtitle = product.price;
        
        String discountRate = product.discountRate;
        this.badge = discountRate;
        // hasBadge is false for both a null and an empty discount rate. For example, "" gives
        // false and "10%" gives true. The badge field keeps the raw value, which may be null.
        this.hasBadge = !(discountRate == null || discountRate.length() == 0);
        this.saleStatus = product.getSaleStatus();
        // getDuration returns the product's startAt value unchanged, with no arithmetic applied.
        this.duration = product.startAt;
        this.clickConsumer = new ProductSubscriptionAction(3, target, product);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final ProductSubscriptionAction getClickConsumer() {
        return clickConsumer;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final String getBadge() {
        return badge;
    }

    @Override
    public final SaleStatus getSaleStatus() {
        return saleStatus;
    }

    @Override
    public final boolean isFree() {
        return isFree;
    }

    @Override
    public final long getDuration() {
        return duration;
    }

    @Override
    public final boolean hasBadge() {
        return hasBadge;
    }

    @Override
    public final boolean isLocked() {
        return isLocked;
    }
}
