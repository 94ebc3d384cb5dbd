/*
 * Combines a Boolean and an Integer into one Boolean result. invoke copies both arguments into a
 * fresh instance built with arity 3 and the given continuation, then runs invokeSuspend on that
 * instance, which returns without suspending.
 */
package show.grip.presentation.main.mypage;

import functions.ThreeArgFunction;

import runtime.ResultChecks;
import runtime.UnitValue;

import continuation.Continuation2;

import intrinsics.SuspendState;

import suspendable.LambdaMetadata;
import suspendable.SuspendBlock;

@LambdaMetadata(f = "MyPageViewModel.kt", l = {}, m = "invokeSuspend", c = "show.grip.presentation.main.mypage.MyPageViewModel$BindingModel$isProfileTabSelected$2")
public final class ProfileTabSelectedLambda extends SuspendBlock implements ThreeArgFunction {
    public Boolean profileTabSelected;
    public Integer tabIndex;

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);
        // True only when profileTabSelected is true and tabIndex is 0; for example (true, 0) gives
        // true, while (true, 2), (true, null) and (false, 0) give false.
        return profileTabSelected && tabIndex != null && tabIndex == 0;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Boolean valueP1 = (Boolean) p1;
        Integer valueP2 = (Integer) p2;
        Continuation2 withCp3 = (Continuation2) p3;
        // Each call gets its own instance, so concurrent calls never share the two argument
        // fields.
        ProfileTabSelectedLambda lambdaP = new ProfileTabSelectedLambda(3, withCp3);
        lambdaP.profileTabSelected = valueP1;
        lambdaP.tabIndex = valueP2;

        return lambdaP.invokeSuspend(UnitValue.INSTANCE);
    }

    public ProfileTabSelectedLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
