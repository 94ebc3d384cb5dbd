/*
 * Two singleton variants supply an int through a(). a_2 computes its value once, when the class
 * loads, from d_2's constants, and returns that stored value on every call. b_2 always returns 0.
 * toString is final and gives the concrete class's simple name, so a_2.a prints as "a_2".
 */
package EA;

import org.jetbrains.annotations.NotNull;

public abstract class c_2 {
    public abstract int a();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    public static final class a_2 extends c_2 {
        @NotNull
        public static final c_2.a_2 a = new c_2.a_2();
        public static final int b;

        static {
            // The getClass calls leave the values unchanged; they only throw if companion is null.
            d_2.a_2 companion = d_2.c;
            companion.getClass();
            int mask = d_2.k;
            companion.getClass();
            int excluded = d_2.i;
            companion.getClass();
            // Bits of d_2.k that are in neither d_2.i nor d_2.j.
            b = ~(d_2.j | excluded) & mask;
        }

        @Override
        public final int a() {
            return b;
        }
    }

    public static final class b_2 extends c_2 {
        @NotNull
        public static final c_2.b_2 a = new c_2.b_2();

        @Override
        public final int a() {
            return 0;
        }
    }
}
