/*
 * Builds a Gson from DSL calls. gson() runs the block on a fresh GsonDsl and creates the Gson from
 * its builder once the block ends, so every registration has to happen inside that block.
 * runtimes() gives a RuntimesDsl the base class and type field, lets its block add labelled
 * subtypes and an optional fallback creator, and then registers the factory that RuntimesDsl
 * produces.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

/**
 * Builds a Gson from the registrations made in [block] (see [GripGson]).
 */
fun gson(block: GsonDsl.() -> Unit): Gson = GsonDsl().apply(block).builder.create()

class GsonDsl {
    val builder = GsonBuilder()

    inline fun <reified T> deserialize(adapter: () -> JsonDeserializer<*>) {
        // The adapter is registered for T's own class only, and Gson does not apply it to
        // subclasses of T.
        builder.registerTypeAdapter(T::class.java, adapter())
    }

    inline fun <reified T> serialize(adapter: () -> JsonSerializer<*>) {
        builder.registerTypeAdapter(T::class.java, adapter())
    }

    /** Subtypes of [T] chosen by the string value of [typeField]; see [RuntimesDsl]. */
    inline fun <reified T : Any> runtimes(typeField: String, block: RuntimesDsl<T>.() -> Unit) {
        builder.registerTypeAdapterFactory(RuntimesDsl(T::class.java, typeField).apply(block).factory())
    }
}

/**
 * Each [case] maps one label of the type field to a subtype; a label no case lists gives the
 * object of the [default] creator, when one is set.
 */
class RuntimesDsl<T : Any>(val base: Class<T>, val typeField: String) {
    val subtypes: RuntimeTypeAdapterFactory<T> = RuntimeTypeAdapterFactory.of(base, typeField)
    /**
     * Every label that case has registered, so read can tell a known label from any other before
     * it hands the tree to subtypes.
     */
    val labels = HashSet<String>()
    var fallback: InstanceCreator<*>? = null

    fun default(creator: () -> InstanceCreator<*>) {
        fallback = creator()
    }

    inline fun <reified S : T> case(label: String) {
        subtypes.registerSubtype(S::class.java, label)
        labels.add(label)
    }

    fun factory(): TypeAdapterFactory = object : TypeAdapterFactory {
        override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
            // A type that the subtype factory declines is declined here as well, which leaves Gson
            // to look elsewhere.
            val delegate = subtypes.create(gson, type) ?: return null
            // Without a fallback, unknown labels get the subtype factory's own handling.
            val fallback = fallback ?: return delegate
            return object : TypeAdapter<R>() {
                override fun write(out: JsonWriter, value: R) = delegate.write(out, value)

                @Suppress("UNCHECKED_CAST")
                override fun read(reader: JsonReader): R {
                    // The element is parsed into a tree first, so its label can be checked and the
                    // same tree can still be handed to the delegate.
                    val tree = JsonParser.parseReader(reader)
                    val label = tree.takeIf { it.isJsonObject }?.asJsonObject?.get(typeField)
                        ?.takeIf { it.isJsonPrimitive }?.asString
                    // Example with typeField "kind" and labels {"a"}: {"kind":"a"} goes to the
                    // delegate. {"kind":"b"}, {"kind":5}, an object without kind, and any
                    // non-object all get the fallback's instance.
                    if (label == null || label !in labels) return fallback.createInstance(type.type) as R
                    return delegate.fromJsonTree(tree)
                }
            }.nullSafe()
        }
    }
}
