/*
 * Tests the cover handling of CreateLiveUseCase, UploadGalnoToUseCase and CreateReservation.
 * LiveRepository and PlaylistApi are dynamic proxies that record method names with their
 * arguments. UploadRepositoryFake records image uploads and either returns a fixed path or throws.
 * Each test reads the cover back out of the recorded calls by argument position. For live creation
 * it also checks which repository Completables actually ran, and in what order.
 */
package app.usecase

import app.data.LiveRepository
import app.data.PlaylistApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.Reservation
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.domain.model.LiveType
import upload.UploadResult
import upload.UploadResultData
import upload.repository.impl.UploadRepository
import app.convert.DecimalNumber
import java.lang.reflect.Proxy

class LiveCoverUseCasesTest {

    /**
     * Records LiveRepository calls, and in runs the order in which their Completables are
     * subscribed; they complete unless the order update is told to fail.
     */
    private class LiveRepositoryFake(private val failOrder: Boolean = false) {
        /**
         * Written when a method is called, before any returned Completable runs. args is null for
         * methods without arguments, so an empty list is stored instead.
         */
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        /**
         * Filled only when a returned Completable is subscribed. calls shows what was asked for,
         * and runs shows what actually executed.
         */
        val runs = mutableListOf<String>()
        val repository = Proxy.newProxyInstance(
            LiveRepository::class.java.classLoader, arrayOf(LiveRepository::class.java)
        ) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            when {
                // Checked first, so the order failure takes precedence over the generic
                // Completable branch. Methods that do not return Completable throw, so any
                // unexpected call fails the test.
                method.name == "updateLiveOrder" && failOrder -> Completable.error(IllegalStateException("order"))
                method.returnType == Completable::class.java -> Completable.fromAction { runs += method.name }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as LiveRepository
    }

    /**
     * Every successful upload returns path. A non-null failure is thrown after the upload is
     * recorded, so uploads lists every attempt.
     */
    private class UploadRepositoryFake(private val path: String, private val failure: Exception? = null) : UploadRepository {
        val uploads = mutableListOf<Pair<String, UploadTypeData>>()
        override suspend fun uploadImage(p0: String, p1: UploadTypeData): UploadResultData {
            uploads += p0 to p1
            if (failure != null) throw failure
            return UploadResultData(path)
        }
        /**
         * These methods throw, so any use of them fails the test.
         */
        override suspend fun tusUploadMedia(p0: String): UploadResultData = throw UnsupportedOperationException()
        override fun getUploadResultFlow(): MutableStateFlow<UploadResult> = throw UnsupportedOperationException()
        override fun observeUploadProgress(str: String): Flow<DecimalNumber> = throw UnsupportedOperationException()
        override suspend fun uploadFlashImage(p0: String, p1: UploadTypeData): UploadResultData = throw UnsupportedOperationException()
        override fun updateUploadState(uploadResult: UploadResult) = throw UnsupportedOperationException()
        override suspend fun uploadFlashImages(p0: List<String>, p1: UploadTypeData): List<UploadResultData> = throw UnsupportedOperationException()
    }

    /**
     * Only the cover uri and the uploaded cover path vary; every other argument is fixed.
     */
    private fun createParam(uri: String?, path: String?) = CreateLiveUseCase.Param(
        LiveType.LIVE, "title", emptyList(), null, uri, path, null, null, null
    )

    /**
     * Reads one recorded argument by position. The cover is expected at index 4 for updateLiveRoom
     * and at index 3 for createLiveRoom.
     */
    private fun coverOf(call: Pair<String, List<Any?>>, index: Int) = call.second[index]

    @Test
    fun createLiveUploadsALocalCoverAndPassesItsPath() {
        val live = LiveRepositoryFake()
        val upload = UploadRepositoryFake("uploaded/cover.jpg")
        // A local uri with no path triggers an upload typed COVER, and the returned path is what
        // updateLiveRoom receives.
        CreateLiveUseCase(upload, live.repository).execute(createParam("file://cover", null)).test().await().assertComplete()
        assertEquals(listOf("file://cover" to UploadTypeData.COVER), upload.uploads)
        // Both Completables ran, with updateLiveRoom before updateLiveOrder.
        assertEquals(listOf("updateLiveRoom", "updateLiveOrder"), live.runs)
        assertEquals("uploaded/cover.jpg", coverOf(live.calls.single { it.first == "updateLiveRoom" }, 4))
    }

    @Test
    fun createLiveReusesAnUploadedPathAndSkipsTheUpload() {
        val live = LiveRepositoryFake()
        val upload = UploadRepositoryFake("unused")
        // A path is already present, so the uri is not uploaded and the old path is passed on
        // unchanged.
        CreateLiveUseCase(upload, live.repository).execute(createParam("file://cover", "old/path.jpg")).test().await().assertComplete()
        assertEquals(emptyList<Any>(), upload.uploads)
        assertEquals("old/path.jpg", coverOf(live.calls.single { it.first == "updateLiveRoom" }, 4))
    }

    @Test
    fun createLiveWithoutCoverSendsNoCoverAndIgnoresAnOrderError() {
        val live = LiveRepositoryFake(failOrder = true)
        // With neither uri nor path, null is sent as the cover. updateLiveOrder returns an error,
        // yet the use case still completes. That error Completable records no run, so runs lists
        // only updateLiveRoom.
        CreateLiveUseCase(UploadRepositoryFake("unused"), live.repository).execute(createParam(null, null)).test().await().assertComplete()
        assertEquals(null, coverOf(live.calls.single { it.first == "updateLiveRoom" }, 4))
        assertEquals(listOf("updateLiveRoom"), live.runs)
    }

    private fun uploadParam(uri: String?, path: String?) = UploadGalnoToUseCase.Param(
        liveId = "live1", title = "t", noticeInformationList = null, coverFileUri = uri, coverPath = path,
        tagList = null, location = null, isLocationDeleted = false, isModifyProductList = false,
        saleableProductIds = emptyList()
    )

    @Test
    fun uploadGalnoToChoosesTheCoverByItsUriAndPath() {
        // Pairs of param and expected cover. An empty uri passes an empty string and a null uri
        // passes null, and both ignore the path. A uri with a path keeps that path. A uri without
        // one is uploaded, and new.jpg is used.
        val cases = listOf(
            uploadParam("", "ignored") to "",
            uploadParam(null, "ignored") to null,
            uploadParam("file://c", "kept.jpg") to "kept.jpg",
            uploadParam("file://c", null) to "new.jpg",
        )
        for ((param, expectedCover) in cases) {
            // A fresh fake for each case, so single() sees only that case's createLiveRoom call.
            val live = LiveRepositoryFake()
            UploadGalnoToUseCase(UploadRepositoryFake("new.jpg"), live.repository).execute(param).test().await().assertComplete()
            val room = live.calls.single { it.first == "createLiveRoom" }
            // The param's toString labels the failing case in the assertion message.
            assertEquals(param.toString(), expectedCover, coverOf(room, 3))
        }
    }

    /**
     * Answers createPlaylist with a Reservation built from its arguments: index 0 as a Long, and
     * indexes 1 and 2 as strings. Every other method throws.
     */
    private fun playlistApi(created: MutableList<List<Any?>>) = Proxy.newProxyInstance(
        PlaylistApi::class.java.classLoader, arrayOf(PlaylistApi::class.java)
    ) { _, method, args ->
        if (method.name != "createPlaylist") throw UnsupportedOperationException(method.name)
        created += args.toList()
        Single.just(Reservation("r1", args[1] as String, args[2] as String, args[0] as Long, false, emptyList()))
    } as PlaylistApi

    @Test
    fun reservationIsCreatedWithTheUploadedCover() {
        val created = mutableListOf<List<Any?>>()
        val upload = UploadRepositoryFake("covers/r.jpg")
        val param = CreateReservation.Param("Sunday sale", 1_700_000_000_000L, "file://r", listOf("p1"))
        // The local uri is uploaded as RESERVATION. createPlaylist receives the time value, the
        // title, the uploaded path and the product list, in that order. The returned Reservation
        // gives back the path as coverUrl.
        val reservation = CreateReservation(playlistApi(created), upload).execute(param).test().await().values().single()
        assertEquals(listOf("file://r" to UploadTypeData.RESERVATION), upload.uploads)
        assertEquals(listOf<Any?>(1_700_000_000_000L, "Sunday sale", "covers/r.jpg", listOf("p1")), created.single())
        assertEquals("covers/r.jpg", reservation.coverUrl)
    }

    @Test
    fun aFailedCoverUploadCreatesNoReservation() {
        val created = mutableListOf<List<Any?>>()
        val failure = IllegalStateException("upload")
        val param = CreateReservation.Param("t", 1L, "file://r", null)
        // The upload throws, the error reaches the subscriber, and createPlaylist is never called.
        CreateReservation(playlistApi(created), UploadRepositoryFake("x", failure)).execute(param).test().await()
            .assertError(IllegalStateException::class.java)
        assertEquals(emptyList<Any>(), created)
    }
}
