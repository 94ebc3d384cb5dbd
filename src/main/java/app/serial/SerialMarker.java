/*
 * Marker type that combines Encoder and CompositeEncoder and adds no methods of its own.
 */
package app.serial;

import serialization2.CompositeEncoder;
import serialization2.Encoder;

public interface SerialMarker extends Encoder, CompositeEncoder {
}
