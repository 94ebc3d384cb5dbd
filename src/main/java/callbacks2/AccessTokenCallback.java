package callbacks2;

import Fz.p_2;

import com.kakao.sdk.user.model.AccessTokenInfo;

import ew.a_2;
import rz.I_2;

/**
 * Adapts a two-argument function callback to the a_2 result hook; the superclass is constructed
 * with false, unlike the other callbacks here.
 */
public final class AccessTokenCallback extends a_2 {

    public final p_2<AccessTokenInfo, Throwable, I_2> callback;

    public AccessTokenCallback(p_2<? super AccessTokenInfo, ? super Throwable, I_2> function2) {
        super(false);
        this.callback = (p_2<AccessTokenInfo, Throwable, I_2>) function2;
    }

    @Override
    public final void a(Object result, Throwable error) {
        // The untyped result is cast to AccessTokenInfo before both values are handed over
        // unchanged.
        AccessTokenInfo accessTokenInfo = (AccessTokenInfo) result;
        this.callback.invoke(accessTokenInfo, error);
    }
}
