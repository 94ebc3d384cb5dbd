/*
 * Function of a Composer and a changed value with two forms: the constructor used fixes kind,
 * which decides how the untyped text and extra fields are read. invoke recasts them to the types
 * that constructor took and calls either ProfileEditComponents.ProfileEditContent or
 * ItemViewsKt.SectionLabel with the stored modifier and flags.
 */
package app.profile.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home.reservation.ItemViewsKt;
import app.profile.edit.ProfileEditActions;
import app.profile.edit.ProfileEditState;

public final class DispatchComposeLambda implements Function2 {
    // 0 renders the loaded profile editor, 1 renders a section label.
    public final int kind;
    /**
     * Holds the loaded profile state for kind 0 or the label text for kind 1.
     */
    public final Object text;
    /**
     * Holds the edit actions for kind 0 or the second label string for kind 1.
     */
    public final Object extra;
    public final Modifier modifier;
    public final int flags;

    public DispatchComposeLambda(Modifier modifier, ProfileEditState.ProfileEditLoaded loaded, ProfileEditActions actions, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = loaded;
        this.extra = actions;
        this.flags = flags;
    }

    /**
     * Flags come first here, matching the argument order SectionLabel takes.
     */
    public DispatchComposeLambda(int flags, Modifier modifier, String text, String extra) {
        this.kind = 1;
        this.text = text;
        this.extra = extra;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // The default branch serves kind 0; since kind is only ever set to 0 or 1 by the
        // constructors, no other value reaches it.
        switch (kind) {
            default: {
                int updatedFlags = Cz.b_2.j(this.flags | 1);
                ProfileEditState.ProfileEditLoaded loaded = (ProfileEditState.ProfileEditLoaded)this.text;
                ProfileEditActions actions = (ProfileEditActions)this.extra;
                ProfileEditComponents.ProfileEditContent(this.modifier, loaded, actions, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Bit 0 is set before Cz.b_2.j, so flags 2 becomes 3.
                int updatedFlags = Cz.b_2.j(this.flags | 1);
                String extra = (String)this.extra;
                ItemViewsKt.SectionLabel(updatedFlags, this.modifier, (String)this.text, extra, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
