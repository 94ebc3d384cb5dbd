/*
 * For kind 0, turns a LiveFirestoreDataSource into its observeMbulkSwitch stream for the key; for
 * any other kind, tests whether a pair's first element equals the key.
 */
package app.feed3

import ui.rx.LiveFirestoreDataSource

class KeyMatcher(private val key: String, private val kind: Int) : Function1<Any, Any?> {
  override fun invoke(value: Any): Any {
    when (this.kind) {
      0 -> {
        val source = value as LiveFirestoreDataSource
        return source.observeMbulkSwitch(this.key)
      }
      else -> {
        val pair = value as Pair<*, *>
        val first = pair.first as String
        return first == this.key
      }
    }
  }
}
