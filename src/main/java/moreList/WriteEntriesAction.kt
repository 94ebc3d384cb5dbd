package moreList

/**
 * Writes a batch of entries as one unit: the optional clear, then every response in order.
 */
internal class WriteEntriesAction<Response : Any>(
    private val repository: MoreListWriter<Response>,
    private val listId: Long,
    private val responses: List<Response>,
    private val clearBeforeSave: Boolean
) : () -> Unit {

    override fun invoke() {
        if (clearBeforeSave) {
            repository.entryDao.removeEntry(listId)
        }
        responses.forEach { WriteItemAction(repository, listId, it).invoke() }
    }
}
