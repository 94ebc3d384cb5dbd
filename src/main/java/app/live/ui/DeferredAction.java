/*
 * Runs one of three delayed actions chosen by kind. Each action reads target and payload as
 * different types, so the kind and the two objects must match.
 */
package app.live.ui;

import app.feed3.ChatSession;
import app.home2.HomeCouponUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import profile.live.LiveTabItem;
import show.grip.domain.model.ContentKeyWithCover;

public final class DeferredAction implements Function0 {
    public final Object target;
    public final Object payload;
    public final int kind;

    public DeferredAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes a content item's cover key to a one-argument callback. Kind 1 deletes a
        // following entry by id and then notifies. Any other kind passes a coupon state's
        // downloadable flag to a callback.
        switch (this.kind) {
            case 0:
                ContentKeyWithCover keyWithCover = ((LiveTabItem.LiveTabContent) this.payload).content.keyWithCover;
                ((Function1) this.target).invoke(keyWithCover);
                return Unit.INSTANCE;
            case 1:
                ChatSession chatSession = (ChatSession) this.target;
                // The notifier runs only after the delete call returns, so it is skipped if the
                // delete throws.
                chatSession.followingDao.deleteFollowingById((String) this.payload);
                chatSession.notifier.onFollowingChanged((String) this.payload);
                return Unit.INSTANCE;
            default:
                // The boxed Boolean is handed over without unboxing.
                Boolean boolValue = ((HomeCouponUiState) this.payload).isDownloadable;
                ((Function1) this.target).invoke(boolValue);
                return Unit.INSTANCE;
        }
    }
}
