/*
 * Passes each result-and-error pair from a(Object, Throwable) to the given KakaoUserCallback,
 * which the field assignment requires to be a Function2, after casting the result to User.
 */
package callbacks2;

import kotlin.jvm.functions.Function2;
import app.kakao.auth.KakaoUserCallback;

import com.kakao.sdk.user.model.User;

import ew.a_2;
import kotlin.Unit;
public final class UserCallback extends a_2 {

    public final Function2<User, Throwable, Unit> callback;

    public UserCallback(KakaoUserCallback kakaoUserCallback) {
        super(true);
        this.callback = kakaoUserCallback;
    }

    @Override
    public final void a(Object result, Throwable error) {
        User user = (User) result;
        this.callback.invoke(user, error);
    }
}
