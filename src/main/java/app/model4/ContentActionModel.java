package app.model4;

import org.jetbrains.annotations.NotNull;

import app.callbacks2.CallbackAdapter;
import app.model7.SaleStatus;
import app.shorts.ChannelCallback;

/**
 * Binding contract for a product cell with separate item and channel callbacks.
 */
public interface ContentActionModel {
    String getBadge();

    @NotNull
    CallbackAdapter getCallback();

    @NotNull
    String getName();

    @NotNull
    ChannelCallback getChannelCallback();

    @NotNull
    String getImageUrl();

    String getPrice();

    @NotNull
    SaleStatus getSaleStatus();

    boolean isSelected();

    long getProductId();
}
