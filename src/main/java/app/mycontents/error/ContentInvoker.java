/*
 * Two-argument function that calls MyContentsErrorReasonScreen again with the captured model,
 * passing its first argument on as a k_2 and the stored changed value with bit 0 set through
 * b_2.j.
 */
package app.mycontents.error;

import Cz.b_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import w0.k_2;

public final class ContentInvoker implements Function2 {
    public final MyContentsErrorReasonModel model;
    public final int changed;

    public ContentInvoker(MyContentsErrorReasonModel jobCentreAction, int changed) {
        this.model = jobCentreAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        MyContentsErrorReasonComposables.MyContentsErrorReasonScreen(this.model, composer, b_2.j(this.changed | 1));
        return Unit.INSTANCE;
    }
}
