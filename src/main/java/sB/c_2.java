/*
 * Defines a structure writer that mirrors the reader. Each write names the descriptor, the element
 * index and a value of one type. The generic writes pass their value along with a serializer, and
 * one method returns an e_2 for a given element.
 */
package sB;

import org.jetbrains.annotations.NotNull;

import serialization.p_2;

import rB.f_2;

/**
 * Writes the elements of a structure, each addressed by its descriptor and element index.
 */
public interface c_2 {
    boolean A(@NotNull f_2 descriptor);

    <T> void C(@NotNull f_2 descriptor,
               int index,
               @NotNull p_2<? super T> serializer,
               T value);

    void b(@NotNull f_2 descriptor);

    void d(@NotNull f_2 descriptor, int index, long value);

    void f(@NotNull f_2 descriptor, int index, boolean value);

    void i(@NotNull f_2 descriptor, int index, float value);

    void j(@NotNull f_2 descriptor, int index, byte value);

    /**
     * Unlike the other writes, this one takes the value first and the descriptor last, so argument
     * order at call sites must be checked carefully.
     */
    void k(int value, int index, @NotNull f_2 descriptor);

    @NotNull
    e_2 l(@NotNull f_2 descriptor, int index);

    void n(@NotNull f_2 descriptor, int index, double value);

    <T> void r(@NotNull f_2 descriptor,
               int index,
               @NotNull p_2<? super T> serializer,
               T value);

    void u(@NotNull f_2 descriptor, int index, @NotNull String value);

    void v(@NotNull f_2 descriptor, int index, short value);

    void z(@NotNull f_2 descriptor, int index, char value);
}
