package moreList

import show.grip.data.api.responses.MoreListResponse

/**
 * Stores the entries of one list: a page with its list metadata, a batch of entries, or one entry.
 * Each writer stores its own row for an entry in [saveResponse], keyed by the entry id.
 */
interface EntryDataStore<Response : Any> {

    /** Stores the page's entries and then its list metadata; clearBeforeSave first empties the list. */
    fun saveMoreList(listId: Long, response: MoreListResponse<out Response>, clearBeforeSave: Boolean)

    /** Stores every response as an entry of the list; clearBeforeSave first empties the list. */
    fun persistEntries(listId: Long, clearBeforeSave: Boolean, responses: List<Response>)

    /** Adds one response as a new entry of the list. */
    fun saveEntry(listId: Long, response: Response)

    /** Writes the writer's own row for the response under the given entry id. */
    fun saveResponse(response: Response, listId: Long, entryId: Long)
}
