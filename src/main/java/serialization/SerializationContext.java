/*
 * Adds nothing to SerializersModuleProvider; implementers just supply a SerializersModule.
 */
package serialization;

public interface SerializationContext extends SerializersModuleProvider {
}
