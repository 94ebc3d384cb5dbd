/*
 * Bundles several unrelated callback roles into one class, and the constructor's `kind` value
 * decides which branch `create` and `apply` take. `create` passes its input to one of two
 * registrar classes, and `apply` parses a nullable string in one of two ways. `convert` turns a
 * `Date` into whole epoch seconds as text, and `supplyConstructor` looks up a no-argument
 * constructor by class name at runtime. The companion object holds static helpers that append
 * values to a `StringBuilder` and one helper that runs a composable slot and then sets a flag on
 * its composer.
 */
package app.adapter3

import app.components.ActionSource
import app.components.ProcessorInput
import app.compose.ComposerState
import app.compose.internal.ComposableSlot
import app.descriptor.TypedDescriptor
import app.events.EventPayload
import app.parts.ComponentHolder
import app.registrar.ServiceRegistrar
import app.selvovio.ExtractorConstructorHolder
import app.selvovio.ExtractorFactory
import app.common.ServiceRegistrarFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType
import com.annimon.stream.function.Function
import co.dalleno.common.type.MediaType
import retrofit2.Converter
import java.lang.reflect.Constructor
import java.util.Date

class LongStringBuilderFinisher(@JvmField val kind: Int) :
    ActionSource, ComponentHolder, ServiceRegistrar.Callback, Function<Any?, Any?>, Converter<Any, Any>,
    ExtractorFactory.Loader.ConstructorSupplier {

    // The arguments are ignored; this form always selects kind 3.
    constructor(index: Int, value: Long, options: ServiceRegistrarFactory.Options?) : this(3)

    /**
     * Only kind 0 goes to `TransportRegistrar`; every other kind, including the 3 set by the
     * secondary constructor, goes to `FirebaseInstallationsRegistrar`.
     */
    override fun create(input: ProcessorInput): Any? {
        return when (this.kind) {
            0 -> TransportRegistrar.a(input)
            else -> FirebaseInstallationsRegistrar.a(input)
        }
    }

    override fun invoke(registrarFactory: Any) {
    }

    /**
     * The class is resolved by name at call time, so a missing class raises
     * `ClassNotFoundException`. `asSubclass` throws `ClassCastException` if that class does not
     * extend `ExtractorConstructorHolder`. The empty parameter array selects the public
     * no-argument constructor, or `NoSuchMethodException` is thrown.
     */
    override fun supplyConstructor(): Constructor<*> {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(
            ExtractorConstructorHolder::class.java
        ).getConstructor(*arrayOfNulls<Class<*>>(0))
    }

    override fun onEvent(payload: EventPayload?) {
    }

    /**
     * A non-String value fails the cast with `ClassCastException`, while null passes through to
     * the parser. Only kind 6 parses a media type; any other kind parses a day-of-week value.
     */
    override fun apply(value: Any?): Any? {
        val string = value as String?
        return when (this.kind) {
            6 -> MediaType.parse(string)
            else -> DayOfWeekType.fromString(
                string
            )
        }
    }

    /**
     * `Date.time` is in milliseconds and integer division truncates toward zero, so 1500 ms gives
     * "1" and -1500 ms gives "-1".
     */
    override fun convert(value: Any): Any {
        return ((value as Date).time / 1000).toString()
    }


    companion object {
        @JvmStatic
        fun appendLongAndString(builder: StringBuilder, l: Long?, suffix: String?): String {
            // A null `l` or `suffix` is written as the text "null". The caller's builder is
            // changed in place, and its whole contents are returned.
            builder.append(l)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun buildIndexed(index: Int, prefix: String, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(index).append(suffix)
        }

        @JvmStatic
        fun concatWithEntries(
            prefix: String,
            entry1: TypedDescriptor?,
            separator: String?,
            entry2: TypedDescriptor?
        ): String {
            // Each entry is written through its `toString`, and a null entry or separator appears
            // as "null".
            return StringBuilder(prefix).append(entry1).append(separator).append(entry2).toString()
        }

        @JvmStatic
        fun invokeAndSetFlag(mask: Int, block: ComposableSlot, composer: ComposerState?, changed: Boolean) {
            // The block runs before the composer is dereferenced, so a null composer throws
            // `NullPointerException` only after the block has already run.
            block.invoke(composer, mask)
            composer!!.setFlag(changed)
        }
    }
}
