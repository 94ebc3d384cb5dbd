package zoom.slider

/**
 * Hilt's injector for ZoomSlideDialogFragment: the fragment component implements it. The dialog
 * has no injected fields; its view model comes from the view-model component.
 */
interface ZoomSlideDialogFragment_GeneratedInjector
