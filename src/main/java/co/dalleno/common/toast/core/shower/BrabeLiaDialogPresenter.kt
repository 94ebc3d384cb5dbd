package co.dalleno.common.toast.core.shower

import androidx.fragment.app.Fragment

/** The toast presenter a dialog keeps for its own toasts; the marketing push survey dialog shows its toasts through the activity's toast view model. */
class BrabeLiaDialogPresenter(val fragment: Fragment)
