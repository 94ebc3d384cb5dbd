/*
 * Function1 with two behaviors chosen by kind, both using the owning LiveViewModel's contentId and
 * returning Unit. Kind 0 turns a game and user pair into walkthrough arguments posted to the view
 * model. Any other kind follows the given user through the user action view model.
 */
package live.viewmodel2;

import app.main.navigation.UserActionViewModel;
import co.dalleno.common.type.GameType;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import show.grip.domain.model.Game;
import show.grip.domain.model.Referrer;
import show.grip.domain.model.User;
import walkthrough.args.WalkThroughArgs;

public final class LiveContentHandler implements Function1 {
    public final int kind;
    public final LiveViewModel viewModel;

    public LiveContentHandler(LiveViewModel liveViewModel, int i) {
        this.kind = i;
        this.viewModel = liveViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                Game game = (Game) pair.getFirst();
                User user = (User) pair.getSecond();
                LiveViewModel liveViewModel = this.viewModel;
                // The game's code is mapped with GameType.Companion.fromCode, and the last
                // argument is whether the user's type is a gripper. The result is posted, not set,
                // to walkThroughArgs.
                WalkThroughArgs walkThroughArgs = new WalkThroughArgs(liveViewModel.contentId, liveViewModel.contentType, GameType.Companion.fromCode(game.getCode()), user.getUserType().isGripper());
                liveViewModel.walkThroughArgs.postValue(walkThroughArgs);
                return Unit.INSTANCE;
            default:
                User followedUser = (User) obj;
                LiveViewModel ownerViewModel = this.viewModel;
                UserActionViewModel userActionViewModel = ownerViewModel.userActionViewModel;
                String userId = followedUser.getUserId();
                String userName = followedUser.getUserName();
                String contentId = ownerViewModel.contentId;
                // The follow request carries a Live referrer built from the current contentId,
                // tying it to this live content.
                userActionViewModel.followUser(userId, userName, new Referrer.Live(contentId));
                return Unit.INSTANCE;
        }
    }
}
