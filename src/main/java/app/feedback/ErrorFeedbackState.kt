package app.feedback

/** The video error feedback's state (TitleBinding's view model). */
typealias ErrorFeedbackState = edit.EditModel
