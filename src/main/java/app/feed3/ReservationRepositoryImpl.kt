package app.feed3

import actions.RepositoryAction
import adapters.ProfileFunctionAdapter
import app.data.InquiryRepository
import app.data.PlaylistApi
import app.data.dao.ScheduleEntryDao
import app.datastore.ReservationStore
import app.mapper.ReservationCacheMapper
import app.mapper.ReservationResponseMapper
import app.mapper2.ReservationMapper
import api.contentqna.ReservationApi
import cache.CacheEntityMapFunction
import flowutil.FlowConversions
import lambdas.RepositoryCompletableFunction
import lambdas.RepositoryFlatMapFunction
import mapping.MapperFunction
import profile.ProfileFunction
import rxutil.RxExtensions
import schedule.ScheduleMapFunction
import show.grip.data.api.apis.ReservationsRequestBody
import show.grip.data.cache.entity.ReservationCacheEntity
import java.util.Optional
import userdata.UserEntityWriter

class ReservationRepositoryImpl(
    val profileRepository: InquiryRepository,
    val reservationApi: ReservationApi,
    val myUserDao: UserEntityWriter,
    val reservationCacheDao: ReservationStore,
    val scheduleEntryDao: ScheduleEntryDao,
    val reservationResponseToReservationCacheEntity: ReservationMapper,
    val reservationCacheEntityToReservation: ReservationCacheMapper,
    val reservationResponseToReservation: ReservationResponseMapper,
) : PlaylistApi {
    /**
     * Maps the create response through the response mapper, then flat-maps it with this
     * repository.
     */
    override fun createPlaylist(
        userId: Long,
        title: String,
        coverPath: String,
        described: List<String>?,
    ): Zy.m_2<*, *> {
        val response = reservationApi.createReservation(
            ReservationsRequestBody(title, userId, coverPath, described),
        )
        // Mapping happens before the flat-map, so the flat-map step receives the mapped
        // reservation, not the raw response.
        val mapped = Zy.s_2(response, ResponseMapAdapter(5, MapperFunction(reservationResponseToReservation, 5)))
        return Zy.m_2(mapped, ReservationFlatMapAdapter(6, RepositoryFlatMapFunction(this, 17)))
    }

    /**
     * Despite its name, this issues a delete for reservationId, then runs two follow-up actions in
     * order: a repository action, then one bound to reservationId.
     */
    override fun fetchPlaylist(reservationId: String): Uy.s_2 = reservationApi.deleteReservation(reservationId)
        .i(RepositoryAction(this, 2))
        .i(ReservationCompleteAction(this, reservationId))

    override fun observePlaylists(): Vy.P_2<*, *> {
        val cacheDao = reservationCacheDao
        val scheduler: Jy.z_2 = kz.a_2.c
        val cached: Jy.r_2<Optional<ReservationCacheEntity>> = cacheDao.reservation.subscribeOn(scheduler)
        val flowable = RxExtensions.toFlowable(cached)
        return Vy.P_2(flowable, CacheMapAdapter(4, CacheEntityMapFunction(this, 13)))
    }

    /**
     * Nullable fields are passed through to the request body as given. After the update, items are
     * refetched, then the cache is synced; each step starts only once the previous one completes.
     */
    override fun updatePlaylist(
        userId: Long?,
        reservationId: String,
        title: String?,
        coverPath: String?,
        described: List<String>?,
    ): Uy.a_2 = reservationApi.updateReservation(
        reservationId,
        ReservationsRequestBody(title, userId, coverPath, described),
    ).e(
        fetchPlaylistItems(reservationId),
    ).e(
        syncReservationCache(),
    )

    override fun fetchPlaylistItems(reservationId: String): Uy.r_2 {
        val response = reservationApi.getReservation(reservationId)
        val schedules = Zy.k_2(response, ScheduleFunctionAdapter(2, ScheduleMapFunction(this, 11)))
        val completable: Jy.b_2 = Uy.l_2(schedules)
        // The mapped schedules are stored only after the response has been mapped.
        val inserted = completable.j(CompletableFunctionAdapter(3, RepositoryCompletableFunction(this, 15)))
        // Any error completes the chain normally.
        val alwaysTrue: Ry.a_2.G_2 = Ry.a_2.g
        // Errors from the fetch, mapping or insert are swallowed, so the chain never fails and the
        // update that follows always runs.
        return Uy.r_2(inserted, alwaysTrue)
    }

    fun syncReservationCache(): Zy.n_2<*> {
        // Only the first emitted user is taken before the profile function runs.
        val myUser = FlowConversions.convert(myUserDao.getMyUser()).w()
        return Zy.n_2(myUser, ProfileFunctionAdapter(9, ProfileFunction(profileRepository, 5)))
    }
}
