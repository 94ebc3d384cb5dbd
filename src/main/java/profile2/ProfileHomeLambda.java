/*
 * Captures everything one ProfileScreenKt.ProfileScreenContent call needs and replays that call
 * when invoked. This covers the finished profile state, the home, live, product, story, BrabeRen
 * and info tab states, and the actions. It also covers a banner item, a boolean, a count, and
 * pager and list objects. The k_2 argument is cast inline inside the call, and the Integer
 * argument is only unboxed.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function2;
import app.banner8.ProfileBannerItem;
import app.info.InfoTabUiState;
import app.product.list.ProductListState;
import app.profile.actions.ProfileActions;
import app.profile.event.ProfileState;
import profile.live.LiveTabUiState;
import co.dalleno.profile.ui.home.model.HomeTabState;
import kotlin.Unit;
import shorts.tab.BrabeRenUiState;
import story.StoryState;
import w0.k_2;

public final class ProfileHomeLambda implements Function2 {
    public final ProfileState.Done $profileState;
    public final HomeTabState $homeTabState;
    public final LiveTabUiState $liveTabState;
    public final ProductListState $widgets;
    /**
     * $wrappers holds the i0.f_2 value that the constructor receives as scrollState.
     */
    public final i0.f_2 $wrappers;
    public final StoryState $storyState;
    public final BrabeRenUiState $brabeRenState;
    public final InfoTabUiState $infoTabState;
    public final ProfileActions $profileActions;
    public final ProfileBannerItem $bannerItem;
    public final boolean $enabled;
    public final int $count;
    public final a0.W_2 $pagerState;
    /**
     * $action holds the Z.F_2 value that the constructor receives as listState. It is the last
     * captured value passed to ProfileScreenContent.
     */
    public final Z.F_2 $action;
    /**
     * $layout and $insets are the two flag words: $layout gets bit 0 set before b_2.j and $insets
     * does not.
     */
    public final int $layout;
    public final int $insets;

    public ProfileHomeLambda(ProfileState.Done profileState, HomeTabState homeTabState, LiveTabUiState liveTabState, ProductListState productListState, i0.f_2 scrollState, StoryState storyState, BrabeRenUiState brabeRenState, InfoTabUiState infoTabState, ProfileActions profileActions, ProfileBannerItem bannerItem, boolean z, int count, a0.W_2 pagerState, Z.F_2 listState, int i, int i2) {
        this.$profileState = profileState;
        this.$homeTabState = homeTabState;
        this.$liveTabState = liveTabState;
        // Despite its name, $widgets holds the ProductListState, which is the fourth argument of
        // ProfileScreenContent.
        this.$widgets = productListState;
        this.$wrappers = scrollState;
        this.$storyState = storyState;
        this.$brabeRenState = brabeRenState;
        this.$infoTabState = infoTabState;
        this.$profileActions = profileActions;
        this.$bannerItem = bannerItem;
        this.$enabled = z;
        this.$count = count;
        this.$pagerState = pagerState;
        this.$action = listState;
        this.$layout = i;
        this.$insets = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A stored $layout of 8 reaches b_2.j as 9, and $insets goes through b_2.j as stored.
        int iUpdateChangedFlags = b_2.j(this.$layout | 1);
        int iUpdateChangedFlags2 = b_2.j(this.$insets);
        // The fourteen captured values go in field declaration order, followed by the k_2 argument
        // and the two converted flag words.
        ProfileScreenKt.ProfileScreenContent(this.$profileState, this.$homeTabState, this.$liveTabState, this.$widgets, this.$wrappers, this.$storyState, this.$brabeRenState, this.$infoTabState, this.$profileActions, this.$bannerItem, this.$enabled, this.$count, this.$pagerState, this.$action, (k_2) obj, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
