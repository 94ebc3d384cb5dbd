/*
 * Defines a structure reader in which each typed read takes the structure's descriptor and an
 * element index. The primitive reads cover long, int, byte, boolean, char, float, String, double
 * and short. The two generic reads take a deserializer and the element's previous value, and one
 * method returns a d_2 for a single element.
 */
package sB;

import org.jetbrains.annotations.NotNull;

import rB.f_2;

/**
 * Reads the elements of a structure, each addressed by its descriptor and element index.
 */
public interface b_2 {
    long A(@NotNull f_2 descriptor, int index);

    int B(@NotNull f_2 descriptor, int index);

    <T> T C(@NotNull f_2 descriptor,
            int index,
            @NotNull pB.b_2<? extends T> deserializer,
            T previousValue);

    @NotNull
    wB.d_2 a();

    void b(@NotNull f_2 descriptor);

    byte d(@NotNull f_2 descriptor, int index);

    boolean e(@NotNull f_2 descriptor, int index);

    char f(@NotNull f_2 descriptor, int index);

    <T> T i(@NotNull f_2 descriptor,
            int index,
            @NotNull pB.b_2<? extends T> deserializer,
            T previousValue);

    @NotNull
    d_2 j(@NotNull f_2 descriptor, int index);

    float k(@NotNull f_2 descriptor, int index);

    @NotNull
    String r(@NotNull f_2 descriptor, int index);

    double t(@NotNull f_2 descriptor, int index);

    short v(@NotNull f_2 descriptor, int index);

    int y(@NotNull f_2 descriptor);
}
