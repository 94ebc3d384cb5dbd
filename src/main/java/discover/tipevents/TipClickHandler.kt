package discover.tipevents

import app.model7.DiscoverTextWithTipEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import tooltip.DiscoverTooltip

/**
 * Info icon click of a text-with-tip section: posts the section's tip to the view model.
 */
class TipClickHandler(private val viewModel: DiscoverViewModel) : (DiscoverTextWithTipEntry) -> Unit {
    override fun invoke(entry: DiscoverTextWithTipEntry) {
        viewModel.tooltipText.postValue(DiscoverTooltip(entry.toolTipTitle, entry.tooltipDesc))
    }
}
