package app.guide.dialog

import app.guide.binding.GuideBinding
import app.imagepicker.FragmentManagerHolder
import app.imagepicker.FragmentManagerHolder2
import app.imagepicker.FragmentViewEventHolder

/**
 * Bundles the binding accessor with three dialog showers; the binding is read through a function
 * so it is fetched only when needed.
 */
class GuideDialogHolder(
    val requireBinding: () -> GuideBinding,
    val startGuideDialogShower: FragmentManagerHolder2,
    val commonAlertDialogShower: FragmentManagerHolder,
    val commonConfirmDialogShower: FragmentViewEventHolder,
)
