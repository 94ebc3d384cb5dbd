package di

/**
 * The fragment component as `Hilt_BoosterGuideDialogFragment` sees it: the guide dialog has no
 * injected fields, so its generated base only casts the component to this type.
 */
interface BoosterGuideComponent
