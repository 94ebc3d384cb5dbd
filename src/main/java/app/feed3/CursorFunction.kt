package app.feed3

import app.dispatch10.FlatMapLambdaAdapter

/**
 * Fetches the card page for a Long cursor, hands the response with the fromId–toId range and
 * cursor to MoreListPageSaver, and reports only completion.
 */
class CursorFunction(val owner: CardRepositoryImpl, val fromId: Long, val toId: Long) : (Any?) -> Any? {
  override fun invoke(requestCursor: Any?): Any? {
    return owner.cardApi.fetchCards(
      cursor = requestCursor as Long
    ).flatMap(
      FlatMapLambdaAdapter(
        5,
        MoreListPageSaver(
          owner,
          fromId = fromId,
          endId = toId,
          requestCursor = requestCursor
        )
      )
    ).ignoreElement()
  }
}
