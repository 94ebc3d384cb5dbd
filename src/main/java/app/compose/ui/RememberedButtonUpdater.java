/*
 * Function2 that renders a text button through C_2.b in the firstTextButton style. Its click
 * action is remembered in the composer, so a new MultiActionSupplier is built only when the
 * content callback changes.
 */
package app.compose.ui;

import app.callbacks3.MultiActionSupplier;

import kotlin.Unit;
import t0.C_2;

public final class RememberedButtonUpdater implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0<Unit> content;

    public RememberedButtonUpdater(kotlin.jvm.functions.Function0<Unit>content) {
        this.content = content;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        w0.k_2 composer = (w0.k_2) p1;
        int intValue = ((Number) p2).intValue();
        // When the low two bits of the Integer argument equal 2 and composer.i() returns true,
        // only composer.D() runs and no button is drawn.
        if ((intValue & 3) == 2 && composer.i()) {
            composer.D();
        } else {
            composer.L(-1659846546);
            kotlin.jvm.functions.Function0<Unit> content2 = this.content;
            boolean changed = composer.K(content2);
            Object remembered = composer.v();
            /* 설명: 콜백이 바뀌었거나 저장된 값이 없을 때만 새 콜백을 만들어 저장 */
            if (changed || remembered == w0.k_2.a_2.a) {
                remembered = new MultiActionSupplier(content2, 10);
                composer.o(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.F();
            // C_2.b receives the remembered action first and null or false in the other optional
            // slots.
            C_2.b(onClick, null, false, null, null, null, null, null, null, TextButtonStyles.firstTextButton, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
