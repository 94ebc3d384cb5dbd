package discover.promotion;

import player.Refreshable;

// DiscoverPromotionMoreViewModel 의 onMoreClicked 콜백을 Refreshable 로 감싸는 래퍼.
// refresh() 호출 시 action.onMoreClicked.invoke() 로 위임.
public final class InvokeAction implements Refreshable {

    /**
     * 래핑된 ViewModel 인스턴스.
     */
    public final DiscoverPromotionMoreViewModel action;

    public InvokeAction(DiscoverPromotionMoreViewModel discoverPromotionMoreViewModel) {
        this.action = discoverPromotionMoreViewModel;
    }

    /**
     * Each refresh call invokes onMoreClicked again, so repeated refreshes repeat the click
     * action.
     */
    @Override
    public final void refresh() {
        this.action.getOnMoreClicked().invoke();
    }
}
