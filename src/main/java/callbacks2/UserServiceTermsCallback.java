/*
 * Adapts a(Object, Throwable) to the given KakaoServiceTermsCallback, stored as a Function2, by
 * casting the result to UserServiceTerms and invoking it with the error.
 */
package callbacks2;

import kotlin.jvm.functions.Function2;
import app.kakao.auth.KakaoServiceTermsCallback;

import com.kakao.sdk.user.model.UserServiceTerms;

import ew.a_2;
import kotlin.Unit;
public final class UserServiceTermsCallback extends a_2 {

    public final Function2<UserServiceTerms, Throwable, Unit> callback;

    public UserServiceTermsCallback(KakaoServiceTermsCallback kakaoServiceTermsCallback) {
        super(true);
        this.callback = kakaoServiceTermsCallback;
    }

    @Override
    public final void a(Object result, Throwable error) {
        // A null result passes the cast and reaches the callback as null, while other types throw
        // ClassCastException.
        UserServiceTerms userServiceTerms = (UserServiceTerms) result;
        this.callback.invoke(userServiceTerms, error);
    }
}
