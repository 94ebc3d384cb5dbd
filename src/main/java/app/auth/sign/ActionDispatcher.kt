/*
 * Routes one untyped callback to one of thirty handlers chosen by kind, so a single function class
 * can stand in for many lambdas across login, live, store, repository and streaming code. Each
 * instance pairs an owner object with a kind. invoke casts both the owner and the argument to the
 * types that branch expects, so a mismatched pair fails with ClassCastException when called. Most
 * branches return Unit for side-effect callbacks, mapping branches return converted values, and a
 * few return reactive sources for the caller to subscribe to.
 */
package app.auth.sign

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Metadata
import app.common2.EventUtils
import app.common2.colorKeyword
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.highlightKeyword
import app.convert.getOrNull
import app.convert.toListMapper
import app.convert.toOptionalMapper
import app.priority.InAppBillingThrowable
import app.priority.Priority
import app.booster2.BoosterPurchaseSharedViewModel
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import combiner.CardRenderers
import app.dormant.CountdownOrCommentIndexFunction
import eventreceiver.EventReceiver
import app.nav.history.MyHistoryNavDestFragmentArgs
import app.main.navigation.ActionToMyHistoryFragment
import app.presentation.purchase.LimitQuantityGuideDialogFragmentArgs
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import app.beltefen.marker.DortaDexDialogFragmentArgs
import analytics.LogEvent
import app.mainnav.actions.MainNavViewModel
import app.mapper.ContentTagEntityToContentTagMapper
import app.mapper.NotificationFirestoreMapper
import app.model7.AuthUser
import app.model7.CategoryProduct
import app.model7.DormantAccountRequestAuth
import app.model7.SearchReviewEntry
import app.rentenix.viewmodel.RenteNixViewModel
import app.rentenix.viewmodel.RxFunctionAdapter
import app.join.callbacks.ActionLambda
import app.feed3.ClassificationRepositoryImpl
import app.feed3.ContentRepositoryImpl
import app.feed3.LiveRepositoryImpl
import app.feed3.ReservationRepositoryImpl
import app.feed3.ReviewRepositoryImpl
import app.feed3.VodRepositoryImpl
import app.dispatch2.ConsumerFunctionAdapter2
import app.dispatch2.FunctionBridge
import app.welrivia.FunctionWrapper
import app.adapter2.MappingAdapter
import app.dispatch8.MultiCasePredicate
import show.grip.data.api.responses.CategoryProductResponse
import show.grip.data.database.entities.ContentTagEntity
import show.grip.data.firestore.entity.NotificationFirestoreEntity
import show.grip.domain.model.Roulette
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.roulette.RouletteFragment
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.limitedsale.LimitQuantityGuideDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.dortadex.management.view.fragment.DortaDexDialogFragment
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.FollowContentsPlayNavDestArgs
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.store.StoreViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.view.RandomEventAppearView
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.dispatch10.DeepLinkMapper
import storymapping.ShortsObservable
import app.streamer.RxStreamer
import app.rtmp.RtmpStreamInfo
import app.attachment.LiveStreamerErrorState
import streamstate.StreamState
import toast.TopSecondaryToastController
import app.ui.compose.ClickListener
import app.usecase.ContentLoginFunction
import app.nav.editvod.EditVodFragmentArgs
import app.main.nav.VodModificationNavAction
import widget.WidgetHelper
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * target is the owner each branch casts to its own type, and kind selects the branch. Nothing
 * checks that the two match, so whoever creates an instance must pair them correctly.
 */
class ActionDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 0 to 28 have their own branch. Every other value, including 29, negatives and any
     * value above 28, falls to onDiscoverSubscribed, so a wrong kind runs that handler instead of
     * failing.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> this.publishLaunchResult(p1)
            1 -> this.parseStoryProductUri(p1)
            2 -> this.onViewClicked(p1)
            3 -> this.applyJoinView(p1)
            4 -> this.playRandomEvent(p1)
            5 -> this.showLimitQuantityGuide(p1)
            6 -> this.showDortaDex(p1)
            7 -> this.startBoosterPurchases(p1)
            8 -> this.emitBillingError(p1)
            9 -> this.handleRenteNixMetadata(p1)
            10 -> this.mapContentTag(p1)
            11 -> this.mapCategoryProduct(p1)
            12 -> this.mapGroupPurchase(p1)
            13 -> this.mapReservation(p1)
            14 -> this.mapUniqueReviews(p1)
            15 -> this.mapNotification(p1)
            16 -> this.onStoreActivityClicked(p1)
            17 -> this.openFollowContents(p1)
            18 -> this.zipAdminUrl(p1)
            19 -> this.startDormantCountdown(p1)
            20 -> this.openVodModification(p1)
            21 -> this.isSameUser(p1)
            22 -> this.openMyHistory(p1)
            23 -> this.handleStreamInfo(p1)
            24 -> this.buildRemainTicketText(p1)
            25 -> this.closeWebIfNotDialog(p1)
            26 -> this.showAlmeLia(p1)
            27 -> this.showAlmeLiaFromProductList(p1)
            28 -> this.showTopSecondaryToast(p1)
            else -> this.onDiscoverSubscribed(p1)
        }
    }

    /**
     * Converts the response using a fresh snapshot of the owner's launch context and pushes the
     * entity to the result holder's launchResult stream. Because the snapshot is read on every
     * call, a change to the context between two responses shows up in the next entity.
     */
    private fun publishLaunchResult(response: Any?): Any {
        val launchResult = response as GripLiveLaunchResponse
        val localOwner = target as LaunchRequest
        val localResultHolder = localOwner.resultHolder

        val entity = launchResult.toLaunchResultEntity(localOwner.launchContext.snapshot().value)

        localResultHolder.launchResult.onNext(entity)
        return Unit
    }

    /**
     * Chains the parsed value from the scheme parser through a ShortsObservable step and then a
     * DeepLinkMapper. The original uri is captured in that mapper, so the last step can still use
     * it after parsing. The built chain is returned to the caller.
     */
    private fun parseStoryProductUri(uri: Any?): Any {
        val observable = uri as Uri
        val viewModel = target as StoryProductViewModel
        val parsedMaybe = viewModel.schemeParser.parse(observable)

        val observable2 = ShortsObservable(0)
        val bridge = FunctionBridge(3, observable2)
        val operator = Wy.j_2(parsedMaybe, bridge)

        val map = DeepLinkMapper(observable, 0)
        val adapter = MappingAdapter(4, map)

        return Wy.t_2(operator, adapter)
    }

    /**
     * The argument must be a View or the cast throws, but which view fired does not affect what
     * happens.
     */
    private fun onViewClicked(data: Any?): Any {
        val localData = data as View
        val localOwner = target as EventReceiver
        localOwner.host.E0()
        return Unit
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, so this callback
     * must only fire between view creation and destruction.
     */
    private fun applyJoinView(t: Any?): Any {
        val target2 = target as JoinNavDestFragment
        WidgetHelper.applyDefaults(target2.requireView())
        return Unit
    }

    /**
     * With parameters present, returns a source that runs the appear lambda once per index from 0
     * up to count, each after the previous one completes. For example, count 3 gives indexes 0, 1,
     * 2, and count 0 completes at once. With an empty Optional it returns the view's hide result
     * instead.
     */
    private fun playRandomEvent(data: Any?): Any {
        val targetArg = data as Optional<*>
        // The nullable cast lets an empty Optional, unwrapped to null by getOrNull, select the
        // hide branch.
        val appearParams = getOrNull(targetArg) as RandomEventAppearView.AppearParams?

        val view = target as RandomEventAppearView

        return if (appearParams != null) {

            val rangeObservable = Jy.r_2.range(0, appearParams.count)
            val appearLambda = ActionLambda(1, view, appearParams)

            val completeMapper = ConsumerFunctionAdapter2(10, appearLambda)
            val completable = rangeObservable.concatMapCompletable(completeMapper)

            completable
        } else {
            val viewComplete = view.hide()

            viewComplete
        }
    }

    /**
     * The bundle key purchasable is written by hand and must match the key the dialog reads. The
     * arguments are set before u is called with the manager obtained from the live fragment.
     */
    private fun showLimitQuantityGuide(data: Any?): Any {
        val targetData = data as LimitQuantityGuideDialogFragmentArgs
        val args = Bundle()
        args.putBoolean("purchasable", targetData.purchasable)
        val dialogFragment = LimitQuantityGuideDialogFragment()
        dialogFragment.arguments = args
        val host = target as LiveFragment
        val hostFragment = hideOnUserStayPauseFragmentManager(host)
        dialogFragment.u(hostFragment, null)

        return Unit
    }

    /**
     * Same pattern as showLimitQuantityGuide, with the keys liveId and userId and a
     * GalnoToNavDestFragment as host.
     */
    private fun showDortaDex(p1: Any?): Any {
        val targetParams = p1 as DortaDexDialogFragmentArgs
        val bundle = Bundle()
        bundle.putString("liveId", targetParams.liveId)
        bundle.putString("userId", targetParams.userId)
        val dialog = DortaDexDialogFragment()
        dialog.arguments = bundle

        val castNavFragment = target as GalnoToNavDestFragment
        val fragmentManager = hideOnUserStayPauseFragmentManager(castNavFragment)
        dialog.u(fragmentManager, null)

        return Unit
    }

    /**
     * The argument is ignored, so each event that reaches this branch calls
     * startObservingPurchases again.
     */
    private fun startBoosterPurchases(p1: Any?): Any {
        val viewModel = target as BoosterPurchaseSharedViewModel
        viewModel.startObservingPurchases()

        return Unit
    }

    /**
     * Wraps the Priority in InAppBillingThrowable so that onError receives a Throwable. A null or
     * non-Priority input fails the cast before onError is reached.
     */
    private fun emitBillingError(input: Any?): Any {
        val cast = input as Priority
        val wrapped = InAppBillingThrowable(cast)
        val self = target as Jy.c_2
        self.onError(wrapped)

        return Unit
    }

    /**
     * The parameter type allows null, but the !! throws NullPointerException on null metadata, so
     * handleMetadata only ever sees a value.
     */
    private fun handleRenteNixMetadata(p1: Any?): Any {
        val data = p1 as Metadata?

        val viewModel = target as RenteNixViewModel
        val infoManager = viewModel.renteNixInfoManager
        infoManager.handleMetadata(data!!)

        return Unit
    }

    /**
     * Conversion goes through ContentTagEntityToContentTagMapper. The target must still be a
     * ClassificationRepositoryImpl or the cast throws.
     */
    private fun mapContentTag(p1: Any?): Any {
        val entity = p1 as ContentTagEntity
        val repository = target as ClassificationRepositoryImpl
        repository.contentTagMapper

        val contentTag = ContentTagEntityToContentTagMapper.toContentTag(entity)

        return contentTag
    }

    /**
     * Builds the domain object from only categorySeq and categoryName.
     */
    private fun mapCategoryProduct(input: Any?): Any {
        val value = input as CategoryProductResponse
        val contentRepository = target as ContentRepositoryImpl
        contentRepository.categoryProductResponseToCategoryProduct

        val categoryProduct = CategoryProduct(value.categorySeq, value.categoryName)
        return categoryProduct
    }

    /**
     * toOptionalMapper lifts the repository's group purchase mapper so it accepts the Optional as
     * it stands. Whatever that mapper yields is returned as is.
     */
    private fun mapGroupPurchase(p1: Any?): Any? {
        val targetOpt = p1 as Optional<*>

        val liveRepository = target as LiveRepositoryImpl

        val dataMapper = toOptionalMapper(liveRepository.groupPurchaseFirestoreEntityToGroupPurchase)

        val result = dataMapper.map(targetOpt)
        return result
    }

    /**
     * Same Optional lifting as mapGroupPurchase, using the repository's reservation cache mapper.
     */
    private fun mapReservation(p1: Any?): Any? {
        val localData = p1 as Optional<*>

        val target2 = target as ReservationRepositoryImpl

        val converter = toOptionalMapper(target2.reservationCacheEntityToReservation)

        val result_ = converter.map(localData)
        return result_
    }

    /**
     * Maps raw rows with the list mapper, then keeps the first entry for each reviewSeq in input
     * order. For example, entries with reviewSeq 5, 7, 5 give the first 5 entry followed by the 7
     * entry. HashSet accepts null, so entries whose seq is null are also reduced to the first one.
     */
    private fun mapUniqueReviews(t: Any?): Any {
        val localData = t as List<*>
        val localOwner = target as ReviewRepositoryImpl

        val listMapper = toListMapper(localOwner.reviewFeedEntryViewToSearchReviewMapper)

        val listData = listMapper.map(localData) as Iterable<*>

        // reviewSeq 기준으로 중복 제거
        val uniqueIds = HashSet<Any?>()
        val uniqueList = ArrayList<SearchReviewEntry>()
        for (review in listData) {
            val entry = review as SearchReviewEntry
            // add returns false for a seq already seen, so one call both tests for a duplicate and
            // records the key. ArrayList keeps first-seen order.
            if (uniqueIds.add(entry.reviewWithUserAndProductEntry.review.reviewSeq)) {
                uniqueList.add(entry)
            }
        }

        return uniqueList
    }

    /**
     * Conversion goes through NotificationFirestoreMapper, and the target must be a
     * VodRepositoryImpl.
     */
    private fun mapNotification(p1: Any?): Any? {
        val localOwner1 = p1 as NotificationFirestoreEntity
        val localOwner2 = target as VodRepositoryImpl
        localOwner2.notificationFirestoreEntityToNotification

        return NotificationFirestoreMapper.toNotification(localOwner1)
    }

    /**
     * true logs a store/top/activity event before opening the activity screen. false only emits on
     * scrollToTopEvents. A null argument fails the Boolean cast.
     */
    private fun onStoreActivityClicked(t: Any?): Any {
        val flag = t as Boolean
        val viewModel = target as StoreViewModel
        if (flag) {
            viewModel.eventLogger.log(LogEvent(8, "store", "top", "activity", null))
            viewModel.navigator.openActivity()
        } else {
            EventUtils.emit(viewModel.scrollToTopEvents)
        }

        return Unit
    }

    /**
     * Forwards the arguments unchanged to the main nav fragment.
     */
    private fun openFollowContents(size: Any?): Any {
        val args = size as FollowContentsPlayNavDestArgs
        val localOwner = target as MainNavFragment
        localOwner.navigateToFollowContents(args)

        return Unit
    }

    /**
     * The admin URL is fetched by the user's userId, and the user itself is also wrapped.
     * CardRenderers is the combiner that merges both results into the value returned.
     */
    private fun zipAdminUrl(arg: Any?): Any {
        val authUser = arg as AuthUser
        val localOwner = target as MainNavViewModel

        val singleJ = Jy.A_2.j(authUser)

        val adminUrlSingle = localOwner.adminUrlForUser.fetch(authUser.userId)

        return Jy.A_2.w(singleJ, adminUrlSingle, CardRenderers)
    }

    /**
     * expiredAt is read once when the request arrives, so every tick is computed against the same
     * deadline. The first tick has no delay. takeUntil lets through the item that meets the
     * predicate and then completes.
     */
    private fun startDormantCountdown(p1: Any?): Any {
        val data = p1 as DormantAccountRequestAuth
        val expiredAt = data.expiredAt

        val localOwner = target as DormantAccountAuthViewModel

        // 1000ms 간격으로 계속 증가
        return Jy.r_2.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .map(RxFunctionAdapter(13, CountdownOrCommentIndexFunction(expiredAt, 0)))
            .takeUntil(FunctionWrapper(15, MultiCasePredicate(23)))
            .observeOn(Ly.a_2.a())
    }

    /**
     * The action carries only data.vodId. The nav controller is derived from the hosting fragment.
     */
    private fun openVodModification(input: Any?): Any {
        val data = input as EditVodFragmentArgs
        val localOwner = target as MainTabNavDestFragment
        val navController = V3.b_2.a(localOwner)

        val action = VodModificationNavAction(data.vodId)
        navController.p(action)
        return Unit
    }

    /**
     * Returns a boxed Boolean so the result can act as a predicate, for example through
     * CallbackAdapter.test. A null input fails the String cast.
     */
    private fun isSameUser(value: Any?): Any {
        val strValue = value as String
        val localOwner = target as ContentLoginFunction
        return strValue == localOwner.userId
    }

    /**
     * Only the tab type is carried into the action. Here target itself is the navigator, unlike
     * openVodModification, which derives one from a fragment.
     */
    private fun openMyHistory(p1: Any?): Any {
        val data = p1 as MyHistoryNavDestFragmentArgs
        val myHistoryPageTabType = data.myHistoryPageTabType
        val actionToMyHistory = ActionToMyHistoryFragment(myHistoryPageTabType)
        (target as androidx.navigation.c_2).p(actionToMyHistory)
        return Unit
    }

    /**
     * A present RtmpStreamInfo starts the stream if it is not live, builds the video, audio and
     * RTMP pipeline in that same call, then opens or keeps mp4 recording by recordInfo. An empty
     * Optional stops and pauses the streamer. Pipeline set-up runs only when the streamer was not
     * streaming before this call, so repeated infos while live only affect recording.
     */
    private fun handleStreamInfo(p1: Any?): Any {
        val streamer = target as RxStreamer
        val result = p1 as Optional<*>

        // 결과가 있으면 스트리밍 처리, 없으면 중지 로직
        if (result.isPresent) {
            val streamInfo = result.get() as RtmpStreamInfo
            // Read before startStream so that the call which starts the stream still runs the
            // set-up below. Reading it afterwards would skip that set-up.
            val wasStreaming = streamer.isStreaming()
            if (!wasStreaming) {
                streamer.startStream()
            }
            // A null session skips all set-up. The recording check below then also finds no
            // session, so only the pause branch can still act.
            streamer.streamSession?.takeIf { !wasStreaming }?.let { session ->
                val previewSize = streamer.previewSize
                val width = previewSize.width
                val height = previewSize.height
                val frameRate = streamInfo.frameRate
                val rotation = Qg.c_2.a(streamer.openGlView.context)

                // 파이프라인 재설정 여부 판단
                if (session.i && (session.g == null ||
                        width != session.k ||
                        height != session.l)) {
                    session.d()
                    session.i = true
                }
                // 비디오 설정
                val videoConfigurator = session.c
                val inputType = Ug.a_2.SURFACE
                // This result gates every audio, encoder and connection step below. When it is
                // false, no microphone, encoder or RTMP worker is created in this call, although
                // session.h is still set.
                val useAudio = videoConfigurator.k(
                    width, height, frameRate,
                    streamInfo.bitrate, rotation, 1, inputType,
                    -1, -1
                )
                // 렌더링 설정
                if (session.g == null) {
                    val videoData = session.b
                    videoData.d = session.c.i

                    videoData.h = true
                }
                session.h = true
                // 오디오 설정
                if (useAudio) {
                    val mic = session.d
                    // The literal 32000 is the sample rate and is written in four places: mic,
                    // AudioRecord, rtmpClient and the AAC format. Changing it means changing all
                    // four.
                    mic.h = 32000
                    val channelConfig: Int = mic.i
                    // The minimum size is in bytes for this rate, channel mask and 16-bit PCM. It
                    // also becomes the codec's max input size below.
                    val minBufferSize = AudioRecord.getMinBufferSize(
                        mic.h, channelConfig, AudioFormat.ENCODING_PCM_16BIT
                    )
                    mic.a = minBufferSize
                    mic.d = ByteBuffer.allocateDirect(minBufferSize)
                    val bufferSize = mic.a
                    mic.f = ByteArray(bufferSize)
                    val pcmData = ByteArray(bufferSize)

                    // The record buffer is twenty times the minimum. For example, a 2,560-byte
                    // minimum gives 51,200 bytes.
                    val audioRecord = AudioRecord(
                        MediaRecorder.AudioSource.DEFAULT,
                        32000,
                        channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT,
                        minBufferSize * 20
                    )
                    mic.b = audioRecord
                    val sessionId: Int = audioRecord.audioSessionId
                    val encoderPair = Lg.a_2(0)
                    encoderPair.b = null
                    encoderPair.c = null
                    mic.j = encoderPair

                    // 에코 캔슬링 설정
                    if (AcousticEchoCanceler.isAvailable() && encoderPair.b == null) {
                        val echoCanceler = AcousticEchoCanceler.create(sessionId)
                        encoderPair.b = echoCanceler

                        echoCanceler?.let {
                            it.setEnabled(true)
                            Log.i("AudioPostProcessEffect", "EchoCanceler enabled")
                        } ?: run {
                            Log.e("AudioPostProcessEffect", "This device does't implement EchoCanceler")
                        }
                    } else {
                        Log.e("AudioPostProcessEffect", "This device does't implement EchoCanceler")
                    }

                    Log.i("MicrophoneManager", "Microphone created, 32000hz, " + "Stereo")

                    val rtmpClient = session.n
                    rtmpClient.d.g = 2
                    rtmpClient.k = 32000

                    val audioEncoder = session.e
                    // mic.a holds minBufferSize from above, so the encoder's max input size equals
                    // one PCM read buffer.
                    val maxInputSize = session.d.a
                    try {
                        val encoderInfo = audioEncoder.j()
                        if (encoderInfo == null) {
                            Log.e("AudioEncoder", "Valid encoder not found")
                            // return@let leaves only the set-up block. The recordInfo handling
                            // after it still runs for this info.
                            return@let
                        }
                        audioEncoder.c = MediaCodec.createByCodecName(encoderInfo.name)
                        val audioFormat = MediaFormat.createAudioFormat(
                            MediaFormat.MIMETYPE_AUDIO_AAC, 32000, 2
                        )
                        // 64 * 1024 gives 65,536 bits per second for two-channel AAC at 32000 Hz.
                        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64 * 1024)
                        audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize)
                        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, 2)

                        audioEncoder.c.configure(
                            audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

                        audioEncoder.e = false
                        Log.i("AudioEncoder", "prepared")
                    } catch (e: IOException) {
                        // Both failures log and skip the remaining set-up, so no RTMP worker or
                        // CONNECTING state is produced for this info.
                        Log.e("AudioEncoder", "Create AudioEncoder failed.", e)
                        return@let
                    } catch (e: IllegalStateException) {
                        Log.e("AudioEncoder", "Create AudioEncoder failed.", e)
                        return@let
                    }
                    val videoMixer = streamer.videoMixer
                    videoMixer.bitrate = streamInfo.bitrate
                    videoMixer.rotation = 0

                    val audioMixer = streamer.audioMixer
                    audioMixer.reset()

                    // 스트림 설정
                    val streamName = streamInfo.streamName
                    val security = streamInfo.security
                    session.n.b.d(streamName, security)

                    // 스트림 연결 및 인코딩 시작
                    val streamUrl = streamInfo.streamUrl + "/" + streamInfo.streamName
                    session.f = true
                    if (!session.j.a())
                        session.c()
                    else
                        session.a()

                    val encoderConfig = session.c
                    val rotationDegrees = encoderConfig.n
                    val currentStream = session.n
                    // At 90 or 270 degrees the two encoder values are passed in swapped order. At
                    // any other rotation they keep their order.
                    if (rotationDegrees == 90 || rotationDegrees == 270) {
                        currentStream.b.e(encoderConfig.k, encoderConfig.j)
                    } else {
                        currentStream.b.e(encoderConfig.j, encoderConfig.k)
                    }
                    val startTime = System.nanoTime()
                    // The connection runs on its own thread, which is stored on the stream before
                    // start is called.
                    val pipelineRunnable = lh.d_2(currentStream, streamUrl)
                    val worker = Thread(pipelineRunnable)
                    currentStream.c = worker
                    worker.start()
                    session.i = true

                    val audioMixer2 = streamer.audioMixer
                    session.d.l = audioMixer2
                    // CONNECTING is published only after the worker thread has started, and the
                    // error state is reset to Empty.
                    streamer.stateSubject.accept(StreamState.CONNECTING)
                    streamer.connectionStateSubject.accept(LiveStreamerErrorState.Empty)
                }
            }
            // recordInfo 체크
            val recordInfo = streamInfo.recordInfo
            // This check runs whether or not the set-up above ran or bailed out.
            if (recordInfo.enabled) {
                val fileName = recordInfo.fileName
                // 기존 녹화 중이 아니면 MediaMuxer 사용 시작
                if (streamer.streamSession?.j?.a() == true) {
                    // already recording to the mp4-file
                } else {
                    // A new MPEG-4 muxer is opened at the path resolved from fileName only when
                    // not already recording. The MediaMuxer constructor throws IOException if the
                    // file cannot be opened.
                    streamer.streamSession?.let { session ->
                        val filePath = streamer.cameraHelper.resolvePath(fileName)
                        val recordController = session.j
                        recordController.b = MediaMuxer(filePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                        recordController.a = Gh.b_2.a_2.STARTED

                        if (!session.f) {
                            session.c()
                        } else {
                            if (session.c.e) {
                                session.a()
                            }
                        }
                    }
                }
            } else {
                // A disabled recordInfo pauses the streamer even when the set-up above has just
                // started it.
                streamer.pauseStream()
            }
        } else {
            // stop recording and streaming
            streamer.stopStream()
            streamer.pauseStream()
        }
        return Unit
    }

    /**
     * Inserts the remaining ticket count into a string resource, then highlights and colors that
     * count inside the result. The same toString value is used for formatting and as the keyword,
     * so the text being searched for is the text that was inserted.
     */
    private fun buildRemainTicketText(input: Any?): Any {
        val roulette = input as Roulette

        val fragment = target as RouletteFragment

        val context = fragment.Rd()
        val template = context.getString(2132018402, roulette.remainTicket.toString())

        val spannable = SpannableString(template)
        val ticketString = roulette.remainTicket.toString()

        highlightKeyword(spannable, ticketString)

        // 색상 컬러를 가져옴
        val colorValue = T1.b_2.getColor(fragment.Rd(), 2131100461)

        colorKeyword(spannable, ticketString, colorValue)

        return spannable
    }

    /**
     * The callback argument is ignored. Whether to close depends only on the args the flow was
     * opened with.
     */
    private fun closeWebIfNotDialog(it: Any?): Any {
        val localOwner = target as WebFlowViewModel
        val webFragmentArgs = localOwner.webFragmentArgs

        if (!webFragmentArgs.isInDialog()) {
            localOwner.navigator.close()
        }
        return Unit
    }

    /**
     * Both AlmeLia handlers build the same referrer=null arguments and differ only in where the
     * FragmentManager comes from. Here target is the manager itself.
     */
    private fun showAlmeLia(p1: Any?): Any {
        val fragment = AlmeLiaDialogFragment()
        val args = a2.c_2.a(Pair("referrer", null))
        fragment.arguments = args

        val host = target as FragmentManager
        fragment.u(host, null)
        return Unit
    }

    /**
     * The manager comes from the product list dialog through hideOnUserStayPauseFragmentManager.
     */
    private fun showAlmeLiaFromProductList(p1: Any?): Any {
        val fragment = AlmeLiaDialogFragment()
        val args = a2.c_2.a(Pair("referrer", null))
        fragment.arguments = args

        val pldf = target as ProductListAndCartDialogFragment
        val fragmentManager = hideOnUserStayPauseFragmentManager(pldf)

        fragment.u(fragmentManager, null)
        return Unit
    }

    /**
     * Roles are reversed from most branches: the argument is the toast controller, and target is
     * the web callback Param, wrapped with kind 16 into a ClickListener.
     */
    private fun showTopSecondaryToast(input: Any?): Any {
        val listener = input as TopSecondaryToastController

        val param = target as ShowToastWebCallbackData.Param

        val clickListener = ClickListener(param, 16)
        listener.show(clickListener, false)

        return Unit
    }

    /**
     * Reached by kind 29 and by every kind without its own branch. The argument is ignored.
     */
    private fun onDiscoverSubscribed(param: Any?): Any {
        val localOwner = target as DiscoverViewModel.DiscoverStreams

        localOwner.toastEvents.e(true)

        return Unit
    }

}
