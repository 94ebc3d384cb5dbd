/*
 * Immutable holder pairing one FilterAction with one GlProgramBase instance.
 */
package filter.render

import app.sign.usecase.FilterAction
import glprogram.GlProgramBase

class FilterState(val filterAction: FilterAction, val baseFilterRender: GlProgramBase)
