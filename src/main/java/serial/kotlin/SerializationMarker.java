/*
 * Empty final class whose only content is the rz.e_2 annotation.
 */
package serial.kotlin;

@rz.e_2
public final class SerializationMarker {
}
