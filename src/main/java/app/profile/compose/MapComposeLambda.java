/*
 * Function of a Composer and a changed value that calls ProfileEditComponents.LabeledField with
 * the captured modifier, header state, EditInput and action slot.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.profile.edit.EditInput;
import app.profile.edit.Header2;

public final class MapComposeLambda implements Function2 {
    public final Modifier modifier;
    public final Header2 state;
    /**
     * Despite its name this field holds the EditInput argument.
     */
    public final EditInput onChange;
    /**
     * Declared as Function3 but only ever assigned the E0.b_2 constructor argument, which invoke
     * casts back before the call.
     */
    public final Function3 onAction;
    public final int flags;
    public MapComposeLambda(Modifier modifier, Header2 header, EditInput editInput, E0.b_2 slot, int flags) {
        this.modifier = modifier;
        this.state = header;
        this.onChange = editInput;
        this.onAction = slot;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // Bit 0 is set, so flags 16 becomes 17, before Cz.b_2.j.
        int updatedFlags = Cz.b_2.j(this.flags | 1);
        E0.b_2 onAction = (E0.b_2)this.onAction;
        ProfileEditComponents.LabeledField(this.modifier, this.state, this.onChange, onAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
