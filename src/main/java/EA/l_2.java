/*
 * Defines a scope that looks up members by name and location and reports three sets of names. b_2
 * is a shared empty scope: all three name sets return J.a, and its other members come from m_2.
 */
package EA;

import Vz.U_2;
import Vz.a0_2;

import java.util.Collection;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import sz.J;

public interface l_2 extends o_2 {
    @NotNull
    l_2.a_2 a_5 = l_2.a_2.a;

    @NotNull
    Collection<? extends U_2> a(@NotNull uA.f_2 name, @NotNull dA.a_2 location);

    @NotNull
    Set<uA.f_2> b();

    @NotNull
    Collection<? extends a0_2> c(@NotNull uA.f_2 name, @NotNull dA.a_2 location);

    @NotNull
    Set<uA.f_2> d();

    Set<uA.f_2> g();

    final class a_2 {
        public static final l_2.a_2 a = new l_2.a_2();
    }

    final class b_2 extends m_2 {
        @NotNull
        public static final l_2.b_2 b = new l_2.b_2();

        @Override
        @NotNull
        public final Set<uA.f_2> b() {
            return J.a;
        }

        @Override
        @NotNull
        public final Set<uA.f_2> d() {
            return J.a;
        }

        @Override
        @NotNull
        public final Set<uA.f_2> g() {
            return J.a;
        }
    }
}
