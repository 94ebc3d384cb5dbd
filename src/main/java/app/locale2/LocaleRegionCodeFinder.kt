package app.locale2

/**
 * Last step of the region lookup; RegionResolver reads the default locale's country itself, under
 * this finder's log tag.
 */
class LocaleRegionCodeFinder
