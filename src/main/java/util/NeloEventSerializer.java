/*
 * Round-trips a NeloEvent through a String. serialize writes the event with Java serialization
 * into memory and Base64-encodes the bytes without line breaks. deserialize decodes stored text
 * with the same flag and reads one object back.
 */
package util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import nelo.NeloEvent;

/**
 * Turns an event into text for the file store and back: Java serialization, Base64-encoded.
 */
public final class NeloEventSerializer {
    private NeloEventSerializer() {
    }

    public static String serialize(NeloEvent event) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the object stream before toByteArray flushes its buffered data, so the encoded
        // bytes are complete.
        try (ObjectOutputStream output = new ObjectOutputStream(bytes)) {
            output.writeObject(event);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static NeloEvent deserialize(byte[] text) throws IOException, ClassNotFoundException {
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        try (ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // A stored object of another class fails this cast with ClassCastException.
            return (NeloEvent) input.readObject();
        }
    }
}
