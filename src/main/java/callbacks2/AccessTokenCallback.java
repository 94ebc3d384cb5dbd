/*
 * Forwards each result-and-error pair given to a(Object, Throwable) to a Kotlin Function2, casting
 * the untyped result to AccessTokenInfo first.
 */
package callbacks2;

import kotlin.jvm.functions.Function2;
import com.kakao.sdk.user.model.AccessTokenInfo;

import ew.a_2;
import kotlin.Unit;
public final class AccessTokenCallback extends a_2 {

    public final Function2<AccessTokenInfo, Throwable, Unit> callback;

    public AccessTokenCallback(Function2<? super AccessTokenInfo, ? super Throwable, Unit> function2) {
        super(false);
        this.callback = (Function2<AccessTokenInfo, Throwable, Unit>) function2;
    }

    @Override
    public final void a(Object result, Throwable error) {
        // A null result passes the cast unchanged, while any other non-AccessTokenInfo value
        // throws ClassCastException.
        AccessTokenInfo accessTokenInfo = (AccessTokenInfo) result;
        this.callback.invoke(accessTokenInfo, error);
    }
}
