package viewmodel

import androidx.lifecycle.ViewModel

/** The booster send dialog's activity-wide view model; the dialog reads nothing of it yet. */
class SendBoosterSharedViewModel : ViewModel()
