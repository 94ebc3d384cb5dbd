/*
 * On completion, clears whatever client.c.a_5 holds regardless of outcome, then passes the error,
 * null or not, to the listener's invoke_2.
 */
package callbacks2;

import Fz.l_2;

import app.reflect.LogoutListener;

import ew.a_2;
import kotlin.Unit;
public final class LogoutCallback extends a_2 {

    public final hw.b_2 client;
    public final l_2<Throwable, Unit> onError;

    public LogoutCallback(hw.b_2 client, LogoutListener listener) {
        super(true);
        this.client = client;
        this.onError = listener;
    }

    @Override
    public final void a(Object result, Throwable error) {
        Unit unit = (Unit) result;
        // Cleared before the listener runs, so the listener never sees the old contents.
        client.c.a_5.clear();
        this.onError.invoke_2(error);
    }
}
