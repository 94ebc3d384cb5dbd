/*
 * Holds a read-only one-element set containing a single login path string.
 */
package app.user;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;

public final class LoginPaths {
    @NotNull
    public static final Set<String> loginPaths = SetsKt.setOf("user/login/idpw");
}
