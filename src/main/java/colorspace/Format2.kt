/*
 * Groups several unrelated callback implementations, each with one fixed behavior, and a companion
 * object of string-building helpers. The JSON parser reads one object into a BuildIdMapping and
 * requires all three of its fields. The cursor reader returns the first column of the next row,
 * and the remaining methods cast and forward their arguments or return them unchanged.
 */
package colorspace

import android.database.Cursor
import android.util.JsonReader
import com.google.firebase.perf.FirebasePerfRegistrar
import com.dordavel.channel.plugin.android.model.bundle.HomeBundle
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import rx.functions.Func3
import components.ComponentSource
import components.ProcessorInput
import kotlin.jvm.internal.Intrinsics
import listeners.Dispatcher
import parsing.JsonTransform
import report.BuildIdMapping
import storage.ServiceRegistrar
import text.Texts

/**
 * Shared implementation of several unrelated callbacks, plus string helpers.
 */
class Format2 :
    ExtendedCallback,
    ServiceRegistrar.Callback<Any, Any?>,
    Func3<Any?, Any?, Any?, Any>,
    JsonTransform.Parser<Any>,
    ComponentSource<Any?>,
    Dispatcher.Listener<Any> {

    companion object {
        @JvmStatic
        fun checkedConcat(value: String?, paramName: String?, prefix: String, suffix: String?): String {
            // value is only checked for null, which throws with paramName; the result is prefix
            // followed by suffix.
            Intrinsics.checkNotNullParameter(value, paramName)
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun appendIntAndStrings(number: Int, first: String?, second: String?, third: String?, builder: StringBuilder) {
            // Appends in the order number, first, second, third; a null string appends "null".
            builder.append(number)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun appendStringsAndLong(number: Long, first: String?, second: String?, builder: StringBuilder) {
            // The order differs from appendIntAndStrings: the strings come first and the number
            // last.
            builder.append(first)
            builder.append(second)
            builder.append(number)
        }
    }

    override fun apply(c: Any): Any? {
        c as Cursor
        // Advances the cursor by one row each call; the result is null when no row is left,
        // otherwise column 0 as a Long.
        if (!c.moveToNext()) {
            return null
        } else {
            val value: Long = c.getLong(0)
            return value
        }
    }

    override fun apply(t: JsonReader): Any {
        t.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        while (t.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (t.nextName()) {
                "libraryName" -> libraryName = t.nextString() ?: throw NullPointerException("Null libraryName")
                "arch" -> arch = t.nextString() ?: throw NullPointerException("Null arch")
                "buildId" -> buildId = t.nextString() ?: throw NullPointerException("Null buildId")
                else -> t.skipValue()
            }
        }
        t.endObject()
        // Names of absent fields are collected in the order arch, libraryName, buildId, each with
        // a leading space, so missing arch and buildId gives "Missing required properties: arch
        // buildId".
        var missing = if (arch == null) " arch" else ""
        if (libraryName == null) {
            missing += " libraryName"
        }
        if (buildId == null) {
            missing = Texts.concat(missing, " buildId")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BuildIdMapping(arch, libraryName, buildId)
    }

    override fun call(t1: Any?, t2: Any?, t3: Any?): Any {
        // Each argument is cast to its repo type, so a value of another type throws
        // ClassCastException.
        return HomeBundle.newInstance(t1 as LoungeRepo?, t2 as UserChatsRepo?, t3 as UserChatRepo?)
    }

    override fun evaluate(innerTpValue: Double): Double {
        // Identity transfer function: returns its input unchanged.
        return innerTpValue
    }

    override fun getComponents(c: ProcessorInput?): Any? {
        // The result of FirebasePerfRegistrar.a is returned without any check or conversion.
        return FirebasePerfRegistrar.a(c)
    }

    override fun invoke(c: Any) {
        // Nothing to do for this listener.
    }
}
