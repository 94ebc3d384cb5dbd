package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;
import app.search.result.ProductSubscriptionAction;

/**
 * Binding contract for a product cell with a subscription action.
 */
public interface ContentMediaModel {
    String getBadge();

    @NotNull
    String getName();

    @NotNull
    ProductSubscriptionAction getSubscriptionAction();

    @NotNull
    String getImageUrl();

    String getPrice();

    @NotNull
    SaleStatus getSaleStatus();

    boolean isSelected();

    long getProductId();

    boolean isSubscribed();

    boolean isLiked();
}
