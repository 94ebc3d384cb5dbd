/*
 * Gathers small single-method implementations behind one class: an extractor factory, a component
 * registrar, a five-argument combiner, a minimum-SDK reader and an error mapper. Static helpers
 * for strings and collections come alongside, and none of the members share state.
 */
package support

import android.content.Context
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.dordavel.com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.firebase.abt.component.AbtRegistrar
import components.ComponentRegistrar
import components.ProcessorInput
import functions.Combiner
import io.reactivex.rxjava3.functions.Function as Mapper
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import app.convert.Quadruple
import versions.VersionComponent

class ListStringFormatter : ExtractorsFactory,
    ComponentRegistrar, Combiner<Any, Any, Any, Any, Any, Quadruple<Any, Any, Any, Any>>,
    VersionComponent.ValueExtractor, Mapper<Throwable, List<Any>> {

    override fun createExtractors(): Array<Extractor> = FlvExtractor.a()
    /**
     * Every error maps to an empty list, whatever its type.
     */
    override fun apply(p0: Throwable): List<Any> = emptyList()

    override fun combine(
        p0: Any,
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any
    ): Quadruple<Any, Any, Any, Any> {
        // The first argument is dropped and the other four are kept in order.
        return Quadruple(p1, p2, p3, p4)
    }

    override fun extract(context: Context):String{
        val applicationInfo = context.applicationInfo
        // Gives minSdkVersion as a decimal string, or an empty string when applicationInfo is
        // null.
        return if(applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
    }

    override fun getComponents(p0: ProcessorInput): Any = AbtRegistrar.a(p0)

    companion object{
        @JvmStatic
        fun concatWithList(id: String, status: String?, list: List<*>?): String = "$id$list$status"

        @JvmStatic
        fun unmodifiableCopy(map: HashMap<*,*>): Map<*,*> = Collections.unmodifiableMap(HashMap(map))

        @JvmStatic
        fun addAllStrings(set: HashSet<String?>, s1: String?, s2: String?, s3: String?, s4: String?) {
            // HashSet drops duplicates and accepts null, e.g. s1 = s2 = "x" leaves one "x".
            set.add(s1)
            set.add(s2)
            set.add(s3)
            set.add(s4)
        }

    }


}
