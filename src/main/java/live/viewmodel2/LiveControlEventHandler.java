/*
 * One Function1 class serves three callbacks on a LiveViewModel, picked by the type fixed at
 * construction. Type 0 pushes a player event into the view model's playerEventSubject, type 1
 * handles a product click, and any other value folds the player. Each branch returns Unit.INSTANCE
 * and works directly on the view model's fields.
 */
package live.viewmodel2;

import analytics.AnalyticsEvent;
import co.dalleno.common.ui.widget.player.VideoPlayerView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import live.navigation.ProductPageRequest;
import show.grip.domain.model.ContentKey;
import show.grip.domain.model.PlayType;
import show.grip.domain.model.Referrer;

public final class LiveControlEventHandler implements Function1 {
    public final int type;
    public final LiveViewModel viewModel;

    public LiveControlEventHandler(LiveViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The default branch catches every type other than 0 and 1, so a code such as 2 or -1
        // folds the player.
        switch (type) {
            case 0:
                {
                    VideoPlayerView.PlayerEvent event = (VideoPlayerView.PlayerEvent) o;
                    this.viewModel.playerEventSubject.onNext(event);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Expects a Pair of a String product id and a Boolean; any other shape throws
                    // ClassCastException, and a null second value throws NullPointerException when
                    // it is unboxed.
                    Pair pair = (Pair) o;
                    String productId = (String) pair.getFirst();
                    boolean handledInPlace = (Boolean) pair.getSecond();
                    LiveViewModel viewModel = this.viewModel;
                    String liveId = viewModel.liveId;
                    Integer typeCode = viewModel.liveType.getCode();
                    // The click is logged before either path runs, so it is sent whether the
                    // product is handled in place or opened as a page.
                    viewModel.sendClickLog("body", "product.now",
                            new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, liveId, null,
                            typeCode, null, null, productId, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, -1, 4194229));
                    // When handledInPlace is true, the view model handles the click itself and no
                    // navigation request is posted.
                    if (handledInPlace) {
                        LiveViewModel.handleProductClick(viewModel, handledInPlace);
                    } else {
                        // Otherwise the product page is requested by posting to productNavigation,
                        // with a Referrer.Live built from the same liveId that was just logged.
                        ContentKey contentKey = viewModel.liveContent.getContentKey();
                        PlayType.Content content = PlayType.Companion.from(contentKey);
                        String referrerLiveId = viewModel.liveId;
                        Referrer.Live live = new Referrer.Live(referrerLiveId);
                        ProductPageRequest request = new ProductPageRequest(content, productId, false, live);
                        viewModel.productNavigation.postValue(request);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LiveViewModel viewModel = this.viewModel;
                    // The player is folded first, and only then is the click log sent with the
                    // live id and type code.
                    viewModel.playerController.fold();
                    Integer typeCode = viewModel.liveType.getCode();
                    String liveId = viewModel.liveId;
                    viewModel.sendClickLog("top", "fold",
                            new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, liveId, null,
                            typeCode, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, -1, 4194293));
                    return Unit.INSTANCE;
                }
        }
    }
}
