/*
 * Creates a FeedProductListAndCartDialogFragment for a play type and referrer; both arguments and
 * the result are marked non-null.
 */
package app.product.factory;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.Referrer;
import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment;

public interface FeedProductListAndCartDialogFactory {
    @NotNull
    FeedProductListAndCartDialogFragment createFragment(@NotNull PlayType playType, @NotNull Referrer referrer);
}
