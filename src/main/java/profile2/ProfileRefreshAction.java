/*
 * On invoke, first runs the onClickDescription callback from the captured ProfileActions'
 * mainActions. It then builds a ProfileScreenKt.ProfileOffsetAnimator from the
 * StickyTabScrollManager and the a0.W_2 value, and passes it with the stored scope to cB.h_2.c.
 */
package profile2;

import kotlin.jvm.functions.Function0;
import app.profile.actions.ProfileActions;
import app.ui.compose.StickyTabScrollManager;
import kotlin.Unit;
public final class ProfileRefreshAction implements Function0 {
    public final ProfileActions $currentMediaUri;
    public final cB.L_2 $edition;
    public final StickyTabScrollManager $navigator;
    public final a0.W_2 $sheetState;

    public ProfileRefreshAction(ProfileActions profileActions, hB.f_2 coroutineScope, StickyTabScrollManager stickyTabScrollManager, a0.W_2 sheetState) {
        this.$currentMediaUri = profileActions;
        this.$edition = coroutineScope;
        this.$navigator = stickyTabScrollManager;
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.$currentMediaUri.mainActions.onClickDescription;
        function0.invoke();
        cB.L_2 coroutineScope = this.$edition;
        // The animator is built only after onClickDescription has returned. Its last constructor
        // argument is null.
        ProfileScreenKt.ProfileOffsetAnimator profileOffsetAnimator = new ProfileScreenKt.ProfileOffsetAnimator(this.$navigator, this.$sheetState, null);
        cB.h_2.c(coroutineScope, null, null, profileOffsetAnimator, 3);
        return Unit.INSTANCE;
    }
}
