package app.booster.repository

import app.feed3.MoreListCursorFunction
import app.feed3.TaggedCallAdapter

/** Loads the ranking page at the given cursor and passes it on as a completable. */
internal class MoreListFetchMapper(
    private val repository: BoosterRepositoryImpl,
    private val contentId: String,
    private val sponsorshipSeq: Long,
) : (Any?) -> Any? {

    override fun invoke(cursor: Any?): Any? {
        // The cursor arrives untyped and must be a Long.
        cursor as Long
        return with(repository) {
            val cursorFn = MoreListCursorFunction(repository, sponsorshipSeq, cursor)
            // The page fetched at this cursor is handed to MoreListCursorFunction, which keeps the
            // sponsorship and cursor with it.
            val page = Zy.k_2(api.getBoosterRanking(contentId, cursor), TaggedCallAdapter(16, cursorFn))
            Uy.r_2(Uy.l_2(page), Ry.a_2.g)
        }
    }
}
