/*
 * Adds four getters to the two interfaces it extends; getContainer is the only one not marked
 * @NotNull, so its result carries no non-null promise.
 */
package app.metadata.descriptors;

import org.jetbrains.annotations.NotNull;

public interface DeserializedClassContext extends Vz.k_2, Vz.B_2 {
    @NotNull
    rA.g_2 getNameResolver();

    @NotNull
    rA.c_2 getTypeTable();

    NamedDescriptor getContainer();

    @NotNull
    vA.p_2 getVersionTable();
}
