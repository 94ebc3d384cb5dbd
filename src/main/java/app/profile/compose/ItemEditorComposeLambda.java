/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.SwitchRow, passing
 * the captured header state, title, enabled flag, location type, two one-argument callbacks, the
 * dismiss callback and the flags.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.profile.edit.Header2;
import app.profile.edit.ProfileEditState;

public final class ItemEditorComposeLambda implements Function2 {
    public final Modifier modifier;
    public final Header2 state;
    public final String title;
    public final boolean enabled;
    /**
     * Location type forwarded unchanged to SwitchRow.
     */
    public final ProfileEditState.ProfileEditLoaded.LocationType item;
    /**
     * onClick and onLongClick each take one argument, unlike the zero-argument onDismiss;
     * SwitchRow receives all three and decides when each is called.
     */
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 onDismiss;
    public final int flags;
    public ItemEditorComposeLambda(Modifier modifier, Header2 state, String title, boolean enabled, ProfileEditState.ProfileEditLoaded.LocationType item, Function1 onClick, Function1 onLongClick, Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.title = title;
        this.enabled = enabled;
        this.item = item;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is cast and dereferenced only, so null or a non-Integer throws.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Setting bit 0 turns flags 2 into 3 before Cz.b_2.j; the result is the last SwitchRow
        // argument.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        Function1 onLongClick = this.onLongClick;
        Function0 onDismiss = this.onDismiss;
        ProfileEditComponents.SwitchRow(this.modifier, this.state, this.title, this.enabled, this.item, this.onClick, onLongClick, onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
