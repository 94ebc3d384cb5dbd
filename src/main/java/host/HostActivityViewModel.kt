package host

/** The activity's scheme view model, which the notice screen hands its web flow. */
typealias HostActivityViewModel = app.scheme.viewmodel.SchemeViewModel
