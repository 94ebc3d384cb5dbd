/*
 * A placeholder content-state item in which every getter returns a fixed value. The key and badge
 * are null, the subtitle and detail are empty, and the rank and duration are zero. The sale status
 * is ON_SALE, the click consumer does nothing, and all four flags, isClickable included, are
 * false.
 */
package app.feed.items;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.model4.ContentStateModel;
import app.model7.SaleStatus;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

public final class EmptyListItem implements ContentStateModel {
    public final SaleStatus saleStatus = SaleStatus.ON_SALE;
    /**
     * Functions.emptyConsumer ignores whatever it receives, so handing this item a click runs no
     * action.
     */
    public final Consumer<Unit> emptyAction = Functions.emptyConsumer();

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final Consumer<Unit> getClickConsumer() {
        return emptyAction;
    }

    @Override
    public final String getDetail() {
        return "";
    }

    @Override
    public final CharSequence getBadgeText() {
        return null;
    }

    @Override
    public final int getRank() {
        return 0;
    }

    @Override
    public final SaleStatus getSaleStatus() {
        return saleStatus;
    }

    @Override
    public final boolean isPlayable() {
        return false;
    }

    @Override
    public final long getDurationSeconds() {
        return 0L;
    }

    @Override
    public final boolean isRanking() {
        return false;
    }

    @Override
    public final boolean isNew() {
        return false;
    }

    @Override
    public final boolean isClickable() {
        return false;
    }
}
