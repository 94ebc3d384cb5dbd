/*
 * Holds the arguments of one ProfileScreenKt.ProfileDetailsCard call and replays that call with
 * the k_2 argument on each invoke. The arguments are a String, three booleans, an l_2 callback,
 * three Function0 values, an f_2 value and an int.
 */
package profile2;

import Cz.b_2;
import kotlin.jvm.functions.Function0;
import Fz.l_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;
import kotlin.Unit;
import w0.k_2;

public final class ProfileToggleLambda implements Function2 {
    public final Function0 $alignment;
    public final boolean $amount;
    public final boolean $force;
    public final Function0 $header;
    public final String $inputState;
    public final int $$changed;
    public final f_2 $modifier;
    public final l_2 $onClick;
    public final Function0 $onAction;
    public final boolean $step;

    public ProfileToggleLambda(String str, boolean z, boolean z2, boolean z3, l_2 function1, Function0 provider, Function0 provider2, Function0 provider3, f_2 modifier, int i) {
        this.$inputState = str;
        this.$force = z;
        this.$step = z2;
        this.$amount = z3;
        this.$onClick = function1;
        this.$header = provider;
        this.$alignment = provider2;
        this.$onAction = provider3;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // $$changed gets bit 0 set before b_2.j; a stored 0 is passed as 1.
        int iUpdateChangedFlags = b_2.j(this.$$changed | 1);
        Function0 provider = this.$onAction;
        f_2 modifier = this.$modifier;
        // The arguments follow constructor order: $inputState, $force, $step, $amount, $onClick,
        // $header, $alignment, $onAction, $modifier, then the k_2 argument and the converted
        // flags.
        ProfileScreenKt.ProfileDetailsCard(this.$inputState, this.$force, this.$step, this.$amount, this.$onClick, this.$header, this.$alignment, provider, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
