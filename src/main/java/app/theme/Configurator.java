package app.theme;

import Uy.l_2;
import Uy.s_2;

import Vy.P_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each flag operation returns an s_2 rather than applying the change in place.
 */
public interface Configurator {
    @NotNull
    s_2 disableFlag(boolean flag);

    @NotNull
    s_2 enableFlag(boolean flag);

    @NotNull
    P_2 getProvider();

    @NotNull
    l_2 getSettings();

    @NotNull
    s_2 lockFlag(boolean flag);

    @NotNull
    s_2 clearFlag(boolean flag);
}
