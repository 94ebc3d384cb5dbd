package app.state.flag;

import fB.C0_2;
import fB.D0_2;
import fB.i_2;
import fB.o0_2;

import org.jetbrains.annotations.NotNull;

public final class FlagStateHolder {

    @NotNull
    public final C0_2 mutableFlag = D0_2.a(Boolean.FALSE);

    // Read-only view of mutableFlag.
    @NotNull
    public final o0_2 flag = i_2.b(mutableFlag);
}
