/*
 * Contract extending b0_2 that also requires a non-null y_2 from getConfig.
 */
package core.contract;

import Vz.b0_2;

import reflect.y_2;

import org.jetbrains.annotations.NotNull;

public interface ConfigProvider extends b0_2 {

    @NotNull
    y_2 getConfig();
}
