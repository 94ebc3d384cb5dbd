/*
 * Maps a product entry, together with a holder carrying a type and a rank, into a clickable list
 * item, deriving all values in the constructor. The ranking and new flags come from comparing the
 * holder's type. Clicks are reported to the listener with the product and its position.
 */
package app.feed.items;

import app.lifecycle3.BannerClickListener;
import app.model4.ContentStateModel;
import app.model7.ProductEntry;
import app.model7.SaleStatus;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

public final class ScheduleListItem implements ContentStateModel {
    public final String key;
    public final String subtitle;
    public final ScheduleClickConsumer clickConsumer;
    public final String detail;
    public final String badgeText;
    public final int rank;
    public final SaleStatus saleStatus;
    public final boolean isPlayable;
    public final long durationSeconds;
    public final boolean isRanking;
    public final boolean isNew;

    public ScheduleListItem(ProductEntry product, CallableHolder holder, BannerClickListener listener, int position) {
        this.key = product.imageUrl;
        
        // isPlayable is true only for a product that is both live and on sale.
        this.isPlayable = product.live && product.isOnSale();
        StoryEntryDao type = holder.type;
        // The type is compared by reference with RANKING and NEW, so isRanking and isNew cannot
        // both be true. A type that matches neither, null included, leaves both false.
        this.isRanking = type == StoryEntryDao.RANKING;
        // The rank is copied whatever the type is, even when isRanking is false.
        this.rank = holder.rank;
        this.isNew = type == StoryEntryDao.NEW;
        this.subtitle = product.name;
        this.detail = product.price;
        this.badgeText = product.discountRate;
        this.saleStatus = product.getSaleStatus();
        // getDurationSeconds returns the product's startAt value unchanged.
        this.durationSeconds = product.startAt;
        this.clickConsumer = new ScheduleClickConsumer(listener, product, position);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final Consumer<Unit> getClickConsumer() {
        return clickConsumer;
    }

    @Override
    public final String getDetail() {
        return detail;
    }

    @Override
    public final CharSequence getBadgeText() {
        return badgeText;
    }

    @Override
    public final int getRank() {
        return rank;
    }

    @Override
    public final SaleStatus getSaleStatus() {
        return saleStatus;
    }

    @Override
    public final boolean isPlayable() {
        return isPlayable;
    }

    @Override
    public final long getDurationSeconds() {
        return durationSeconds;
    }

    @Override
    public final boolean isRanking() {
        return isRanking;
    }

    @Override
    public final boolean isNew() {
        return isNew;
    }

    /**
     * Always true here, whereas the placeholder item returns false.
     */
    @Override
    public final boolean isClickable() {
        return true;
    }
}
