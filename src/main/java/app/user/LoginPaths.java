package app.user;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import collections.SingleSetKt;

public final class LoginPaths {
    /**
     * Holds exactly one path, so membership checks match that string only.
     */
    @NotNull
    public static final Set<String> loginPaths = SingleSetKt.setOf("user/login/idpw");
}
