package host

/** The activity's scheme view model, which a web screen hands its web flow. */
typealias WebFlowHostViewModel = app.scheme.viewmodel.SchemeViewModel
