/*
 * Implements Context2 with constant answers: an empty parameter list, a fixed toString text and
 * false from isDenotable, so every instance describes itself the same way.
 */
package app.types3;

import app.types.Context2;
import app.types.TypeDescriptor;

import builtins.CardRenderers;

import descriptors.Annotations;
import descriptors.Settings;

import basecollections.EmptyList;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class IntegerValueType implements Context2 {
    @Override
    @NotNull
    public final List<Settings> getParameters() {
        // Returns the shared EmptyList.EMPTY_LIST field instead of allocating a new list on each
        // call.
        return EmptyList.EMPTY_LIST;
    }

    @Override
    @NotNull
    public final String toString() {
        return "IntegerValueType(0)";
    }

    @Override
    @NotNull
    public final CardRenderers getBuiltIns() {
        throw null;
    }

    @Override
    @NotNull
    public final Collection<TypeDescriptor> getSupertypes() {
        return null;
    }

    @Override
    public final Annotations getAnnotations() {
        return null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }
}
