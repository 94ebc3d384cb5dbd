/*
 * A one-argument function whose behaviour the index selects. Each case casts the input to the type
 * it needs, so the caller must match the input to the index.
 */
package app.handlers

import app.common2.toObservable
import app.filter.LutFilterDomain
import show.grip.presentation.filtercontrol.Filter
import show.grip.presentation.filtercontrol.FilterWithIntensity
import show.grip.presentation.galnoto.GalnoToViewModel

class GalnoToIndexedAction(
    val presenter: GalnoToViewModel,
    val index: Int
) : Function1<Any, Any> {
    /**
     * index picks the behaviour. 0 pushes a GalnoToItem and returns Unit, and 1 builds a
     * LutFilterDomain. Any other value expects a Boolean.
     */
    override fun invoke(obj: Any): Any {
        return when (index) {
            0 -> {
                presenter.galnoToItemSubject.onNext(obj as GalnoToViewModel.GalnoToItem)
                Unit
            }

            1 -> {
                // The filter must be a Filter.LutFilter. Its secondValue is resolved to a name
                // through presenter.getLutFilterName, and the intensity is copied unchanged.
                val filterWithIntensities = obj as FilterWithIntensity
                LutFilterDomain(
                    activeLutFilterDomain = presenter.getLutFilterName((filterWithIntensities.filter as Filter.LutFilter).secondValue),
                    intensity = filterWithIntensities.intensity,
                )
            }

            else -> {
                // A false input yields Jy.r_2.just(false) without reading featureEnabledState. A
                // true input defers to whatever featureEnabledState provides.
                if (!(obj as Boolean)) {
                    Jy.r_2.just(false)
                } else {
                    presenter.featureEnabledState.toObservable()
                }
            }
        }
    }
}
