package app.semaphore;

import hB.D_2;

import org.jetbrains.annotations.NotNull;

public final class PermitUtils {
    @NotNull
    public static final D_2 NO_OWNER = new D_2("NO_OWNER");

    public static nB.d_2 createPermit() {
        return new nB.d_2(false);
    }
}
