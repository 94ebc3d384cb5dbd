/*
 * Defines a single-value writer whose methods each take one primitive, a string, or a
 * serializer-backed value. Two methods return a c_2 for a descriptor, and one returns another e_2.
 */
package sB;

import org.jetbrains.annotations.NotNull;

import serialization.p_2;

import rB.f_2;

/**
 * Writes single values; structures are written through the {@link c_2} it returns.
 */
public interface e_2 {
    void B(int value);

    void D(@NotNull String value);

    @NotNull
    wB.d_2 a();

    @NotNull
    c_2 c(@NotNull f_2 descriptor);

    void e(double value);

    @NotNull
    c_2 g(@NotNull f_2 descriptor);

    void h(byte value);

    <T> void m(@NotNull p_2<? super T> serializer, T value);

    void o(long value);

    void p();

    void q(short value);

    void s(boolean value);

    void t(@NotNull f_2 descriptor, int index);

    void w(float value);

    void x(char value);

    @NotNull
    e_2 y(@NotNull f_2 descriptor);
}
