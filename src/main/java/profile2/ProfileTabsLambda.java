/*
 * Captures the view models used by ProfileScreenKt.ProfileScreen, together with ProfileActions, a
 * plain int and two flag words. The view models are the profile, home, live, product, story,
 * BrabeRen, info, floating banner and shared ones. invoke replays the ProfileScreen call with the
 * k_2 argument. Field names do not match the types they hold, so the types are the reliable guide.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function2;
import app.profile.actions.ProfileActions;
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel;
import co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel;
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel;
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel;
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel;
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel;
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel;
import kotlin.Unit;
import w0.k_2;

public final class ProfileTabsLambda implements Function2 {
    public final ProfileViewModel $viewModel;
    /**
     * $archiveViewModel holds the InfoTabViewModel, the seventh ProfileScreen argument.
     */
    public final InfoTabViewModel $archiveViewModel;
    /**
     * $broadcastViewModel holds the ProfileSharedViewModel.
     */
    public final ProfileSharedViewModel $broadcastViewModel;
    /**
     * $chatCardViewModel holds the ProfileFloatingBannerViewModel.
     */
    public final ProfileFloatingBannerViewModel $chatCardViewModel;
    public final int $changed;
    public final int $changed1;
    /**
     * $dispatcherViewModel holds the LiveTabViewModel, $eventViewModel the ProductTabViewModel,
     * and $galleryViewModel the HomeTabViewModel.
     */
    public final LiveTabViewModel $dispatcherViewModel;
    public final ProductTabViewModel $eventViewModel;
    public final HomeTabViewModel $galleryViewModel;
    /**
     * $imageViewModel holds the BrabeRenViewModel and $listViewModel the ProfileActions.
     */
    public final BrabeRenViewModel $imageViewModel;
    public final ProfileActions $listViewModel;
    /**
     * $pagerState is a plain int, passed to ProfileScreen just before the k_2 argument.
     */
    public final int $pagerState;
    /**
     * $productManager holds the StoryTabViewModel.
     */
    public final StoryTabViewModel $productManager;

    public ProfileTabsLambda(ProfileViewModel profileViewModel, HomeTabViewModel homeTabViewModel, LiveTabViewModel liveTabViewModel, ProductTabViewModel productTabViewModel, StoryTabViewModel storyTabViewModel, BrabeRenViewModel brabeRenViewModel, InfoTabViewModel infoTabViewModel, ProfileFloatingBannerViewModel profileFloatingBannerViewModel, ProfileSharedViewModel profileSharedViewModel, ProfileActions profileActions, int i, int i2, int i3) {
        this.$viewModel = profileViewModel;
        this.$galleryViewModel = homeTabViewModel;
        this.$dispatcherViewModel = liveTabViewModel;
        this.$eventViewModel = productTabViewModel;
        this.$productManager = storyTabViewModel;
        this.$imageViewModel = brabeRenViewModel;
        this.$archiveViewModel = infoTabViewModel;
        this.$chatCardViewModel = profileFloatingBannerViewModel;
        this.$broadcastViewModel = profileSharedViewModel;
        this.$listViewModel = profileActions;
        this.$pagerState = i;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $changed gets bit 0 set before b_2.j, and $changed1 is converted without it. The two
        // results become ProfileScreen's last two arguments.
        int iUpdateChangedFlags = b_2.j(this.$changed | 1);
        int iUpdateChangedFlags2 = b_2.j(this.$changed1);
        // The arguments follow constructor order, not field declaration order: profile, home,
        // live, product, story, BrabeRen, info, floating banner, shared, actions, the int, then
        // the k_2 argument.
        ProfileScreenKt.ProfileScreen(this.$viewModel, this.$galleryViewModel, this.$dispatcherViewModel, this.$eventViewModel, this.$productManager, this.$imageViewModel, this.$archiveViewModel, this.$chatCardViewModel, this.$broadcastViewModel, this.$listViewModel, this.$pagerState, (k_2) obj, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
