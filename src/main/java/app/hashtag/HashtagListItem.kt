/*
 * Holds one hashtag and whether it stands for the "more" entry.
 */
package app.hashtag

data class HashtagListItem(val hashtag: String, val isMore: Boolean)
