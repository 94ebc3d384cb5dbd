/*
 * Combines Vz.b_2 and DeserializedClassContext into one type and adds no members of its own.
 */
package app.metadata.descriptors;

public interface ClassDescriptorView extends Vz.b_2, DeserializedClassContext {
}
