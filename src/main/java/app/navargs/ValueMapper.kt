/*
 * Maps one untyped input to a view binding, a field starter, a camera facing, a LUT or an id
 * string, chosen by the kind fixed at construction; each branch casts the input and fails on a
 * mismatch.
 */
package app.navargs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.model7.GalnoTo
import app.ui.binding.ContentBinding3
import camera.CameraFacing
import common.IntFieldStarter
import image.filter.Lut
import show.grip.presentation.filtercontrol.Filter
import show.grip.presentation.filtercontrol.FilterWithIntensity

// Several small mapping functions in one class; [kind] selects which one runs.
class ValueMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val group = obj as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                // Passing false leaves the view unattached; the group only supplies the context
                // and layout params.
                val binding = ContentBinding3.inflate(inflater, group, false)
                binding.footerLayout.layoutParams.width = -1
                binding.footerLayout.layoutParams.height = -2
                return binding
            }
            1 -> return IntFieldStarter.from("it", obj as List<*>)
            2 -> return if (obj as Boolean) CameraFacing.FRONT else CameraFacing.BACK
            3 -> {
                val filterWithIntensity = obj as FilterWithIntensity
                // Only LUT filters are accepted; any other filter type fails this cast.
                val filter = filterWithIntensity.filter as Filter.LutFilter
                return Lut(filter.lut, filterWithIntensity.intensity)
            }
            4 -> return (obj as GalnoTo).id.toString()
            else -> {
                // Any other kind casts the input to a nullable Int, which fails for non-Int
                // values, and returns Unit.
                obj as Int?
                return Unit
            }
        }
    }
}
