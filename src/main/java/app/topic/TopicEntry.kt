package app.topic

/**
 * One tab of a store topic section (ranked, edited, time-deal products or banners).
 */
abstract class TopicEntry
