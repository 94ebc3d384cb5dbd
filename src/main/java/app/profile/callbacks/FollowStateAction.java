/*
 * Two-argument Kotlin function that logs a profile info-tab user action. It records the tab index,
 * the viewed user's id and, when following, a "followed" state, through InfoTabViewModel's logger.
 * It returns Unit.
 */
package app.profile.callbacks;

import analytics.AppLog;
import analytics.UserActionObj;
import co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class FollowStateAction implements Function2 {

    public final ProfileScreenDependencies viewModelHolder;

    public FollowStateAction(ProfileScreenDependencies viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object tabValue, Object followingValue) {
        // The first argument must be an Integer. The second must be a non-null Boolean, since
        // unboxing null throws a NullPointerException.
        Integer tabIndex = (Integer) tabValue;
        boolean isFollowing = (Boolean) followingValue;
        InfoTabViewModel infoTabViewModel = this.viewModelHolder.infoTabViewModel;
        // Only true produces a state string. false passes null, so the action is logged without a
        // requested state.
        String requestedState = isFollowing ? "followed" : null;
        String userId = infoTabViewModel.userId;
        // the two trailing ints select which constructor arguments fall back to their defaults
        UserActionObj source = new UserActionObj(null, null, null, null, "info", null, null, tabIndex, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, userId, null, null, null, null, null, null,
                null, null, requestedState, null, null, null, null, null, null, null, null, null, null, null, 2147482495, 4194047);
        // The event is logged under "profile", "top" and "anchor", with the built action object as
        // its source.
        AppLog appLog = new AppLog("profile", "top", "anchor", source);
        infoTabViewModel.logger.log(appLog);
        return Unit.INSTANCE;
    }
}
