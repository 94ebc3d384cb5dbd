/*
 * Source of the SerializersModule that serializers are looked up from.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.modules.SerializersModule;

public interface SerializersModuleProvider {
    @NotNull
    SerializersModule getSerializersModule();
}
