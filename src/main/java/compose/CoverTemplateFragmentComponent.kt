package compose

/**
 * The fragment component as ProfileCoverTemplateFragment's Hilt base sees it: the screen has
 * nothing injected, so the base only checks the component is there.
 */
interface CoverTemplateFragmentComponent
