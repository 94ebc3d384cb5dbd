package sB;

import org.jetbrains.annotations.NotNull;

import rB.f_2;

/**
 * Reads single values; structures are read through the {@link b_2} it returns.
 */
public interface d_2 {
    /**
     * Reads single values; a structure is opened with c and its elements are then read through the
     * b_2 it returns.
     */
    byte E();

    @NotNull
    b_2 c(@NotNull f_2 descriptor);

    int h();

    long l();

    int m(@NotNull f_2 descriptor);

    short n();

    float o();

    double p();

    boolean q();

    char s();

    <T> T u(@NotNull pB.b_2<? extends T> deserializer);

    @NotNull
    String w();

    @NotNull
    d_2 x(@NotNull f_2 descriptor);

    boolean z();
}
