/*
 * On completion, clears client.c.a_5 only when no error came back, then forwards the error,
 * possibly null, to the listener's invoke_2.
 */
package callbacks2;

import Fz.l_2;

import app.reflect.TokenClearListener;

import ew.a_2;
import kotlin.Unit;
public final class TokenClearCallback extends a_2 {

    public final hw.b_2 client;
    public final l_2<Throwable, Unit> onError;

    public TokenClearCallback(hw.b_2 client, TokenClearListener listener) {
        super(true);
        this.client = client;
        this.onError = listener;
    }

    @Override
    public final void a(Object result, Throwable error) {
        Unit unit = (Unit) result;
        // On failure the stored contents are kept, unlike LogoutCallback, which clears them
        // unconditionally.
        if (error == null) {
            client.c.a_5.clear();
        }
        this.onError.invoke_2(error);
    }
}
