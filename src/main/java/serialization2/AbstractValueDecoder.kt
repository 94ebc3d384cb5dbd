/*
 * Decodes values in sequence: structures, inline values and element reads all route back to this
 * same instance and its single-value reads, so element descriptors and indices are ignored.
 * Subclasses must supply the byte, short, int and long reads. Boolean, char, double, float, string
 * and enum reads throw a SerializationException unless a subclass overrides them.
 */
package serialization2

import serialization.Deserializer
import serialization.SerializationException
import serialization.descriptors.SerialDescriptor

/**
 * An abstract decoder that can be used to deserialize Kotlin objects from serialization primitives.
 */
public abstract class AbstractValueDecoder : Decoder, CompositeDecoder {

    override fun decodeBoolean(): Boolean = failUntyped()
    abstract override fun decodeByte(): Byte
    override fun decodeChar(): Char = failUntyped()
    override fun decodeDouble(): Double = failUntyped()
    override fun decodeFloat(): Float = failUntyped()
    abstract override fun decodeInt(): Int
    abstract override fun decodeLong(): Long
    abstract override fun decodeShort(): Short
    override fun decodeString(): String = failUntyped()
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = failUntyped()

    // Optionals
    override fun decodeNotNullMark(): Boolean = true

    override fun <T> decodeSerializable(deserializer: Deserializer<out T>): T = deserializer.deserialize(this)
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * Returning this makes nested fields read from the same position, and endStructure has nothing
     * to undo.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()
    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()
    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()
    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()
    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()
    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()
    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()
    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    final override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * Decodes when the deserializer accepts null itself or the not-null mark is set, otherwise
     * returns null without reading; with the default mark of true it always decodes.
     */
    final override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializer<out T?>,
        previousValue: T?
    ): T? = if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializable(deserializer) else null

    override fun <T> decodeSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            deserializer: Deserializer<out T>,
            previousValue: T?
    ): T = decodeSerializable(deserializer)

    /**
     * The message names the runtime class; a subclass that reads only integers fails here on its
     * first decodeString call.
     */
    public fun failUntyped(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")
}
