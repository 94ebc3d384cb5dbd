/*
 * Takes an Integer tab index and passes a ProfileScreenKt.ProfileScrollReset, built from the
 * a0.W_2 value, the new index and the captured previous index, to cB.h_2.c with the stored scope.
 * It then reports the index and the captured profile's id to infoTabActions.onTabChanged.
 */
package profile2;

import Fz.l_2;
import app.profile.actions.ProfileActions;
import app.profile.event.ProfileState;
import kotlin.Unit;
public final class ProfileSelectLambda implements l_2 {
    public final cB.L_2 $edition;
    public final ProfileActions $params;
    public final int $previousIndex;
    public final a0.W_2 $sheetState;
    public final ProfileState.Done $tracker;

    public ProfileSelectLambda(hB.f_2 coroutineScope, ProfileActions profileActions, ProfileState.Done done, a0.W_2 sheetState, int i) {
        this.$edition = coroutineScope;
        this.$params = profileActions;
        this.$tracker = done;
        this.$sheetState = sheetState;
        this.$previousIndex = i;
    }

    @Override
    public final Object invoke_2(Object obj) {
        // The argument must be an Integer; any other type fails this cast before anything else
        // runs.
        int index = ((Integer) obj).intValue();
        cB.L_2 coroutineScope = this.$edition;
        ProfileScreenKt.ProfileScrollReset profileScrollReset = new ProfileScreenKt.ProfileScrollReset(this.$sheetState, index, this.$previousIndex, null);
        cB.h_2.c(coroutineScope, null, null, profileScrollReset, 3);
        // The index is boxed again for onTabChanged. The id comes from $tracker, the
        // ProfileState.Done captured at construction, not a fresh state.
        this.$params.infoTabActions.onTabChanged.invoke(Integer.valueOf(index), this.$tracker.profile.id);
        return Unit.INSTANCE;
    }
}
