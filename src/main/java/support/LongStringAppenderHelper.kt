/*
 * Bundles unrelated interface implementations: a Context mapper, an Int predicate, a device-type
 * reader and an extractor factory. Static helpers sit alongside for hashing, animation holders,
 * annotated parameters and string building. No member keeps state.
 */
package support

import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.Property
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.draw.Display
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.dordavel.com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import io.channel.com.bumptech.glide.repackaged.com.squareup.javapoet.ClassName
import io.channel.com.bumptech.glide.repackaged.com.squareup.javapoet.MethodSpec
import io.channel.com.bumptech.glide.repackaged.com.squareup.javapoet.ParameterSpec
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics
import app.data.dao.CommentCountUpdateStatement
import render.CardRenderers
import versions.VersionComponent

class LongStringAppenderHelper : Function<Any?, Any?>, Predicate<Any?>,
    CardRenderers.Listener, VersionComponent.ValueExtractor, ExtractorsFactory{

    companion object{
        /**
         * Adds the statement's hashCode, then multiplies, e.g. 2, hash 3 and 4 give (2 + 3) * 4 =
         * 20; overflow wraps silently.
         */
        @JvmStatic fun hashWith(supportZoom: Int, barcodeType: Int, leftRadian: CommentCountUpdateStatement) = (supportZoom + leftRadian.hashCode()) * barcodeType

        @JvmStatic fun createFloatHolder(fs: FloatArray, i: Int, property: Property<Any, Float>, message: String): PropertyValuesHolder{
            // Uses the first i values; Arrays.copyOf pads with zeros when i exceeds fs.size and
            // throws on a negative i.
            val holder = PropertyValuesHolder.ofFloat(property, *Arrays.copyOf(fs, i))
            // Throws, with message as the text, if the holder came back null.
            Intrinsics.checkNotNullExpressionValue(holder, message)
            return holder
        }

        @JvmStatic
        fun addParameterAnnotated(builder: ParameterSpec.Builder, name: ClassName, builder1: MethodSpec.Builder): MethodSpec.Builder{
            // Builds the parameter with the annotation added and appends it to the method builder,
            // which is returned for chaining.
            return builder1.addParameter(builder
                .addAnnotation(name)
                .build())
        }

        @JvmStatic
        fun concatLong(id: Long, colon: String, dot: String?, value: String?): StringBuilder{
            // The order is colon, dot, value, id, and null strings append as "null", e.g. (7, ":",
            // ".", "v") gives ":.v7".
            return StringBuilder(colon).append(dot).append(value).append(id)
        }

    }

    override fun extract(context: Context): String {
        val packageManager = context.packageManager;
        // Features are checked in a fixed order and the first match wins, so a device reporting
        // both tv and watch gives "tv"; no match gives "".
        return if (packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
        else if(packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
        else if(packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
        else if(packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
        else ""
    }

    override fun test(reason: Any?): Boolean {
        // Input other than Int or null throws ClassCastException.
        val num = reason as Int?
        return  (ParseUtils.b(num))
    }

    override fun apply(objReference: Any?): Any? {
        var obj = objReference
        // Throws ClassCastException when the input is not a Context.
        var context = obj as Context
        return Display.a(context)
    }

    override fun createExtractors(): Array<Extractor> = MatroskaExtractor.a()
}
