/*
 * Adds a non-null String name getter to b0_2.
 */
package app.metadata.descriptors;

import Vz.b0_2;

import org.jetbrains.annotations.NotNull;

public interface NamedDescriptor extends b0_2 {
    @NotNull
    String getName();
}
