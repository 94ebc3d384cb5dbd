/*
 * Builds a MoreListSaveAction for one ranking response and passes it to the holder's transaction
 * runner, so that the delete, the entry inserts and the paging row are all done in a single
 * runInTransaction call.
 */
package app.booster.repository

import co.dalleno.booster.data.source.remote.model.response.BoosterRankingResponse
import show.grip.data.api.responses.MoreListResponse

/** Runs a MoreListSaveAction inside a transaction. */
internal class MoreListSaveTask(
    private val repository: BoosterRepositoryImpl,
    private val sponsorshipSeq: Long,
    private val moreListResponse: MoreListResponse<BoosterRankingResponse>,
    private val clearExisting: Boolean,
) : () -> Unit {

    override fun invoke() {
        // boosterRankingDataUpdater supplies the DAOs and the transaction runner for one save.
        val daos = repository.boosterRankingDataUpdater

        val saveAction = MoreListSaveAction(
            clearExisting = clearExisting,
            daos = daos,
            sponsorshipSeq = sponsorshipSeq,
            response = moreListResponse
        )

        // runInTransaction takes a Runnable, so the Kotlin () -> Unit action is wrapped through
        // the SAM constructor.
        daos.transactionRunner.runInTransaction(Runnable(saveAction))
    }
}
