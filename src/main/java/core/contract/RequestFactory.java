/*
 * Contract that maps an l_2 parameter object to a non-null k_2.a_2 result.
 */
package core.contract;

import app.config.k_2;

import lA.l_2;

import org.jetbrains.annotations.NotNull;

public interface RequestFactory {

    @NotNull
    k_2.a_2 createRequest(@NotNull l_2 params);
}
