/*
 * Lists what an SNS sign-in provider exposes: a sign-in launcher, a sign-out handler, a result
 * parser, and a signIn call that takes the sign-in model.
 */
package auth.sns;

import Uy.l_2;

import Vy.P_2;

import Zy.s_2;

import live.grip.domain.auth.sign.model.GripLiveSnsSignInModel;

import org.jetbrains.annotations.NotNull;

/**
 * SNS 로그인 제공자 인터페이스
 */
public interface SnsSignInProvider {
    @NotNull
    l_2 getSignInLauncher();

    @NotNull
    l_2 getSignOutHandler();

    @NotNull
    P_2 getSignInResultParser();

    /**
     * SNS 로그인 실행
     */
    @NotNull
    s_2 signIn(@NotNull GripLiveSnsSignInModel params);
}
