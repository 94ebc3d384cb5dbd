/*
 * Function2 that calls the loading indicator composable again with the stored modifier, passing
 * its first argument as the composer.
 */
package app.compose.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
public final class ScreenContentUpdater implements kotlin.jvm.functions.Function2 {

    public final int changedFlags;
    public final Modifier modifier;
    /* invoke()에서 ConnectLiveReservationScreen.LoadingIndicator()를 호출 */
    public ScreenContentUpdater(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Modifier modifier;
        w0.k_2 composer = (w0.k_2) p1;
        ((Integer) p2).intValue();
        // The Integer argument is unboxed only as a type and null check; changedFlags gets bit 1
        // set before Cz.b_2.j.
        int i = Cz.b_2.j(changedFlags | 1);
        modifier = this.modifier;
        ConnectLiveReservationScreen.LoadingIndicator(modifier, composer, i);
        return Unit.INSTANCE;
    }
}
