package commonweb

/** The activity's scheme view model, which a web screen hands its web flow. */
typealias CommonWebViewModel = app.scheme.viewmodel.SchemeViewModel
