package serialization;

/**
 * Both serializes and deserializes values of type {@code T}.
 */
public interface Codec<T> extends SerializationStrategy<T>, Deserializer<T> {
}
