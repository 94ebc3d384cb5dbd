/*
 * Captures the thirteen constructor arguments of one ProfileScreenKt.ProfileLayout call and
 * re-issues that call with the k_2 argument whenever invoke runs. The four booleans, the five
 * Function0 values, the l_2 callback and the f_2 value keep their constructor order in the call.
 * The two int values become the call's last two arguments, after passing through b_2.j.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import Fz.l_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileBannerLambda implements Function2 {
    public final Function0 $action;
    public final boolean $dismissed;
    public final boolean $newUser;
    public final boolean $queueId;
    public final Function0 $subtitle;
    public final Function0 $text;
    public final Function0 $thumbnail;
    public final Function0 $tracker;
    public final boolean $view;
    public final int $$changed;
    /**
     * This is the second flag word; unlike $$changed, it gets no extra bit before b_2.j.
     */
    public final int $$changed1;
    public final l_2 $action2;
    public final f_2 $modifier;

    public ProfileBannerLambda(boolean z, boolean z2, boolean z3, boolean z4, Function0 provider, Function0 provider2, Function0 provider3, l_2 function1, Function0 tracker, Function0 provider4, f_2 modifier, int i, int i2) {
        this.$dismissed = z;
        this.$view = z2;
        this.$queueId = z3;
        this.$newUser = z4;
        this.$action = provider;
        this.$subtitle = provider2;
        this.$text = provider3;
        this.$action2 = function1;
        this.$tracker = tracker;
        this.$thumbnail = provider4;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Only $$changed gets bit 0 set before b_2.j; a stored 0 reaches it as 1, while $$changed1
        // is passed through b_2.j exactly as stored.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        int iUpdateChangedFlags2 = b_2.j(this.$$changed1);
        Function0 provider = this.$thumbnail;
        f_2 modifier = this.$modifier;
        // The eleven captured values keep constructor order, with $action2 (the l_2 value) placed
        // between $text and $tracker, followed by the k_2 argument and the two converted flag
        // words.
        ProfileScreenKt.ProfileLayout(this.$dismissed, this.$view, this.$queueId, this.$newUser, this.$action, this.$subtitle, this.$text, this.$action2, this.$tracker, provider, modifier, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
