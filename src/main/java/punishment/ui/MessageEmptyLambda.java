/*
 * Draws one Text whose string and colour come from resources resolved through the composer, with
 * the stored message passed along. The mask may be any Number, not only an Integer.
 */
package punishment.ui;

import kotlin.jvm.functions.Function2;
import text.CommentCountUpdateStatement;

import material.RoundedImageBindingBase;

import resources.StringResources;
import resources.ColorResources;

import runtime.Composer;

import core.Unit;

public final class MessageEmptyLambda implements Function2 {
    public final CommentCountUpdateStatement message;

    public MessageEmptyLambda(CommentCountUpdateStatement commentCountUpdateStatement) {
        this.message = commentCountUpdateStatement;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer may skip: leave the group as it is
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            // Taken for a mask such as 6, whose low two bits are 2, while skipping is allowed; a
            // mask of 7 or 1 renders instead.
            composer.skipToGroupEnd();
        } else {
            // Besides the two resources, the first sixteen arguments are null, zero or false;
            // message is the seventeenth, just before the composer.
            RoundedImageBindingBase.Text(StringResources.stringResource(2132019472, composer), null, ColorResources.colorResource(2131100430, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, this.message, composer, 0, 1572864, 65530);
        }
        return Unit.INSTANCE;
    }
}
