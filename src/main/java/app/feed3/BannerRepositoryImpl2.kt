/*
 * Supplies the feed's banner streams and stores which banners were seen or dismissed. Each banner
 * kind's entity stream comes from its own holder and is wrapped in a flow object that is also
 * given this repository. Seen times are kept through bandBannerSeenTimeDao and dismissed bottom
 * banners through excludedBottomBannerDao, and both are wiped when the user id changes. The
 * dismiss calls first record the banner currently offered, then push an empty list into that
 * banner kind's holder.
 */
package app.feed3

import app.data.dao.BandBannerDao
import app.data.dao.ExcludedBottomBannerDao
import app.datastore.RefreshFlowHolder
import app.datastore.SignalFlowHolder
import app.datastore.TickFlowHolder
import app.datastore.ToggleFlowHolder
import app.mapper.BandBannerMapper
import app.mapper.BottomBannerMapper
import app.mapper.LoginBannerMapper
import app.data.ReportStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.data.cache.entity.BottomCymeNixEntity
import show.grip.data.cache.entity.BandCymeNixEntity
import show.grip.data.database.entities.BandBannerSeenTimeEntity
import show.grip.data.database.entities.ExcludedBottomBannerEntity
import java.util.concurrent.TimeUnit
import userdata.UserEntityWriter

/**
 * myUserDao and applicationCoroutineScope are plain constructor parameters used only by the init
 * block, so the collection launched there runs in that scope.
 */
class BannerRepositoryImpl2(
    myUserDao: UserEntityWriter,
    val textCymeNixDao: TickFlowHolder,
    val bandBannerSeenTimeDao: BandBannerDao,
    val bandCymeNixEntityToBandBanner: BandBannerMapper,
    val loginCymeNixDao: RefreshFlowHolder,
    val loginCymeNixEntityToLoginBanner: LoginBannerMapper,
    val bottomCymeNixDao: ToggleFlowHolder,
    val bottomCymeNixEntityToBottomBanner: BottomBannerMapper,
    val excludedBottomBannerDao: ExcludedBottomBannerDao,
    val floatingCymeNixDao: SignalFlowHolder,
    applicationCoroutineScope: CoroutineScope,
) : ReportStore {

    init {
        // Clears the stored banner state whenever the user changes, skipping the initial value.
        myUserDao.observeMyUserId().distinctUntilChanged().drop(1).onEach {
            clearLegacyBanners()
        }.launchIn(applicationCoroutineScope)
    }

    /**
     * Deletes both stores, so for the new user every band banner counts as never seen and no
     * bottom banner stays excluded.
     */
    private suspend fun clearLegacyBanners() {
        excludedBottomBannerDao.deleteAll()
        bandBannerSeenTimeDao.deleteAll()
    }

    override fun observeReportQueue(): TextBannerFlow {
        return TextBannerFlow(
            textCymeNixDao.events,
            this,
        )
    }

    override fun observeReportHistory(): LoginBannerFlow {
        return LoginBannerFlow(
            loginCymeNixDao.events,
            this,
        )
    }

    /**
     * Returns whether a band banner may be shown at timestamp, in epoch millis like the stored
     * lastSeenTimeMillis. A term of -1 ignores the stored history, and a banner with no seen
     * record is always shown.
     */
    suspend fun shouldShowBandBanner(timestamp: Long, cacheEntity: BandCymeNixEntity): Boolean {
        val displayDayTerm = cacheEntity.displayDayTerm
        if (displayDayTerm == -1) {
            return true
        }

        val entity = bandBannerSeenTimeDao.loadSeenTime(cacheEntity.bannerId)
        if (entity == null) {
            return true
        }

        // A term of 0 means the banner is shown only until it has been seen once.
        if (displayDayTerm == 0) {
            return false
        }

        // Shown only strictly after the term has passed: with a term of 3 and lastSeen 1,000,000,
        // the limit is 1,000,000 + 259,200,000 = 260,200,000, so a timestamp equal to it still
        // returns false.
        return timestamp > entity.lastSeenTimeMillis + TimeUnit.DAYS.toMillis(displayDayTerm.toLong())
    }

    /**
     * Recomputes the usable bottom banner whenever the bottom entity list or the excluded set
     * emits; combine starts only once both have emitted a first value.
     */
    override fun reportSettings() = combine(
        bottomCymeNixDao.events,
        ExcludedBannerIdsFlow(excludedBannerEntities()),
    ) { entities, excludedIds -> UsableBottomBannerFinder(entities, excludedIds, this).create() }

    /**
     * Reads the text banner before emitting the empty list, so the seen time is written for the
     * banner being dismissed. A null banner skips the write but still clears the stream.
     */
    override suspend fun clearPendingReports() {
        val textBanner = observeReportQueue().first()
        if (textBanner != null) {
            val entity = BandBannerSeenTimeEntity(
                bannerId = textBanner.bannerId,
                lastSeenTimeMillis = System.currentTimeMillis()
            )
            bandBannerSeenTimeDao.insertSeenTime(entity)
        }
        textCymeNixDao.events.tryEmit(emptyList())
    }

    override fun reportCache(): FloatingBannerFlow {
        return FloatingBannerFlow(
            floatingCymeNixDao.events,
            this,
        )
    }

    /**
     * Adds the id to the excluded table whose flow feeds both reportSettings and
     * reportDraftSettings.
     */
    override suspend fun saveReportDraft(bannerId: String) {
        val entity = ExcludedBottomBannerEntity(bannerId = bannerId)
        excludedBottomBannerDao.insertExcludedBottomBanner(entity)
    }

    /**
     * Same steps as clearPendingReports but for the floating stream, whose banner's seen time is
     * also written through bandBannerSeenTimeDao.
     */
    override suspend fun fetchPendingReports() {
        val bandBanner = reportCache().first()
        if (bandBanner != null) {
            val entity = BandBannerSeenTimeEntity(
                bannerId = bandBanner.bannerId,
                lastSeenTimeMillis = System.currentTimeMillis()
            )
            bandBannerSeenTimeDao.insertSeenTime(entity)
        }
        floatingCymeNixDao.events.tryEmit(emptyList())
    }

    /**
     * Emits the Boolean that BottomBannerUsableCheck computes for each pair of bottom entities and
     * excluded ids; the cast only sets the transform's declared type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reportDraftSettings() = combine(
        bottomCymeNixDao.events,
        ExcludedBannerIdsFlow(excludedBannerEntities()),
        BottomBannerUsableCheck(this, null) as suspend (List<BottomCymeNixEntity>, HashSet<String>) -> Boolean,
    )

    /**
     * Narrows the DAO's flow to the entity-list type that both combine calls expect.
     */
    @Suppress("UNCHECKED_CAST")
    private fun excludedBannerEntities() =
        excludedBottomBannerDao.observeExcludedBottomBanners() as Flow<List<ExcludedBottomBannerEntity>>
}
