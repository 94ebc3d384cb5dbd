package EA;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface o_2 {
    Vz.h_2 e(@NotNull uA.f_2 name, @NotNull dA.a_2 location);

    @NotNull
    Collection<Vz.k_2> f(@NotNull d_2 filter, @NotNull Fz.l_2<? super uA.f_2, Boolean> nameFilter);

    /**
     * Bit 1 of mask replaces filter with d_2.m, so a null filter is allowed only when that bit is
     * set.
     */
    final class a_2 {
        // Calls f with d_2.m as filter when bit 1 of mask is set.
        public static Collection a(o_2 scope, d_2 filter, int mask) {
            d_2 used = (mask & 1) != 0 ? d_2.m : filter;
            l_2.a_5.getClass();
            // The name filter is always k_2.a.
            return scope.f(used, k_2.a);
        }
    }
}
