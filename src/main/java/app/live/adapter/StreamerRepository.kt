/*
 * Gathers the streaming API, the ping API, preferences, local DAOs and a Firestore source behind
 * DataStoreGateway. Most observe methods share one chain: they watch the local streaming row for
 * the id, emit only when its presence changes, then switchMap onto a Firestore listener. Each
 * change therefore cancels the old listener and starts a new one. Chat sending is reported through
 * two subjects: one when a send begins and one after the API accepts it. Results from create and
 * fetch are written to local storage before the returned stream completes.
 */
package app.live.adapter

import app.auth.AuthUserPref
import app.common2.toBufferedFlowable
import app.data.store.DataStoreGateway
import app.device.DeviceInfo
import app.live.api.LiveStreamingApi
import stream.model.CreateStreamingModel
import stream.model.UpdateStreamingModel
import app.live.prefs.StreamerPrefs
import app.mapper.ActivatedProductFirestoreMapper
import app.mapper.LikeMapper
import app.mapper.LiveStateMapper
import app.mapper.LiveSysInfoMapper
import app.mapper.MessageFirestoreEntityMapper
import app.mapper.NotificationFirestoreMapper
import app.model7.ChatMessage
import app.ping.StreamerPingApi
import app.ping.model.PingRequest
import app.state3.FirestoreProvider
import pC.GripLiveUserDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import live.grip.data.core.db.GripLiveInMemoryDatabase
import live.grip.data.streamer.model.request.GripLiveCreateStreamingRequest
import live.grip.data.streamer.model.request.GripLiveSendMessageRequest
import live.grip.data.streamer.model.request.GripLiveUpdateStreamingRequest
import streaming.dao.GripLiveStreamingDao
import timber.log.Timber

/**
 * StreamerRepository
 * - 配信者向け API とローカルデータをまとめて提供
 */
class StreamerRepository(
  val streamerApi: LiveStreamingApi,
  val streamerPingApi: StreamerPingApi,
  val streamerPrefs: StreamerPrefs,
  val authUserPrefs: AuthUserPref,
  val userDao: GripLiveUserDao,
  val streamingDao: GripLiveStreamingDao,
  val inMemoryDatabase: GripLiveInMemoryDatabase,
  val firestoreProvider: FirestoreProvider,
  val notificationMapper: NotificationFirestoreMapper,
  val streamingStateMapper: LiveStateMapper,
  val likeMapper: LikeMapper,
  val systemInfoMapper: LiveSysInfoMapper,
  val activatedProductMapper: ActivatedProductFirestoreMapper,
  val messageMapper: MessageFirestoreEntityMapper,
  val device: DeviceInfo,
): DataStoreGateway  {

  // 配信 ID ごとの購読
  val disposables = HashMap<String, Disposable>()

  // 送信を開始したメッセージ
  val outgoingMessages: PublishSubject<ChatMessage> = PublishSubject.create()

  // 送信に成功したメッセージ
  val sentMessages: PublishSubject<ChatMessage> = PublishSubject.create()

  /**
   * Emits the Firestore handle once per change in whether a row for streamingId exists. For
   * example, DAO lists [], [], [s], [s] give two emissions (false, then true). It also emits while
   * the row is absent, so callers subscribe to Firestore either way and resubscribe on each flip.
   */
  fun observeStreamingState(streamingId: String) =
    streamingDao
      .findById(streamingId)
      .map { streamings -> streamings.isNotEmpty() }
      .distinctUntilChanged()
      .map { firestoreProvider.getFirestore() }

  /**
   * Builds the same presence-change chain as observeStreamingState inline, then switches onto the
   * activated-products listener.
   */
  override fun observeActivatedProducts(streamingId: String) =
    streamingDao
      .findById(streamingId)
      .map { streamings -> streamings.isNotEmpty() }
      .distinctUntilChanged()
      .map { firestoreProvider.getFirestore() }
      .switchMap { firestore -> firestore.observeActivatedProducts(streamingId) }
      .map(activatedProductMapper::map)

  override fun getSectionByKey(path: String) =
    streamerApi.getByPath(path).map { response -> response.toModel(path) }

  /**
   * Messages are pushed here when getRecordWithValue is called, before any request runs.
   * Subscribers therefore see a message even if sending later fails or the returned Completable is
   * never subscribed.
   */
  override fun observeEvents(): Flowable<ChatMessage> {
    return outgoingMessages
    .toBufferedFlowable()
  }

  override fun startStreaming(streamingId: String) = streamerApi.startStreaming(streamingId)

  override fun getRecordWithValue(streamingId: String, message: ChatMessage) : Completable {
    // This runs at call time, not at subscription time, and is not undone if the send fails.
    outgoingMessages.onNext(message)
    // 送信するメッセージのテキストが無い場合は空文字で送信
    val messageText = message.text ?: ""

    val req = GripLiveSendMessageRequest(
      message.content,
      messageText
    )
    // sentMessages is fed only on success, so it holds a subset of outgoingMessages. The API
    // response is discarded by ignoreElement.
    return streamerApi.sendMessage(streamingId, req)
      .doOnSuccess { sentMessages.onNext(message) }
      .ignoreElement()
  }

  override fun observeSentMessages(): Flowable<ChatMessage> {
    return sentMessages
    .toBufferedFlowable()
  }

  override fun observeMessages(streamingId: String) =
    observeStreamingState(streamingId)
      .switchMap { firestore -> firestore.observeMessages(streamingId) }
      .map { entities -> entities.map(messageMapper::map) }

  /**
   * The request carries host and index, and only averageTimeMs from the response is returned. The
   * tag set on the previous line applies to this log call.
   */
  override fun getIndexedEntry(index: Int, host: String): Single<Long> {
    val request = PingRequest(host, index)
    Timber.tag("StreamerRepository")
    Timber.d("getAveragePingTimeMs request=$request")
    return streamerPingApi.ping(request).map { response -> response.averageTimeMs }
  }

  override fun getDraft(streamingId: String) = streamerApi.pauseStreaming(streamingId)

  /**
   * doFinally runs after success, error or disposal. It removes the stored subscription for this
   * id and disposes it; when the map has no entry, remove returns null and nothing is disposed.
   */
  override fun getCache(streamingId: String) =
    streamerApi.finishStreaming(streamingId)
      .doFinally { disposables.remove(streamingId)?.dispose() }

  override fun observeLikes(streamingId: String) =
    observeStreamingState(streamingId)
      .switchMap { firestore -> firestore.observeLikes(streamingId) }
      .map(likeMapper::map)

  override fun observeNotifications(streamingId: String) =
    observeStreamingState(streamingId)
      .switchMap { firestore -> firestore.observeNotifications(streamingId) }
      .map(notificationMapper::map)

  override fun observeUser(userId: String) =
    userDao
      .findById(userId)
      .map { users -> users.map { it.toModel() } }

  /**
   * The local row is inserted only after creation succeeds. Its appearance then triggers the
   * presence flip that the observe methods react to.
   */
  override fun createStreaming(model: CreateStreamingModel) =
    streamerApi.createStreaming(GripLiveCreateStreamingRequest.from(model))
      .flatMapCompletable { response -> streamingDao.insert(response.toEntity()) }

  override fun observeSystemInfo(streamingId: String) =
    observeStreamingState(streamingId)
      .switchMap { firestore -> firestore.observeSystemInfo(streamingId) }
      .map(systemInfoMapper::map)

  override fun getLatestNotice() = streamerPrefs.getLatestNotice()

  override fun observeStreaming(streamingId: String) =
    streamingDao
      .findById(streamingId)
      .map { streamings -> streamings.map { it.toModel() } }

  /**
   * The user row is inserted first, and toSingleDefault passes the original response on. The
   * streamer is saved to prefs only if that insert succeeds.
   */
  override fun fetchStreamer() =
    streamerApi.getStreamer()
      .flatMap { response -> userDao.insert(response.user).toSingleDefault(response) }
      .doOnSuccess { response -> streamerPrefs.saveStreamer(response) }

  override fun saveLatestNotice(latestNotice: String) {
    streamerPrefs.setLatestNotice(latestNotice)
  }

  /**
   * distinctUntilChanged compares the whole auth user, not userId. Two unequal user objects with
   * the same userId therefore still restart the inner listener via switchMap.
   */
  override fun observeOwnMessages(streamingId: String): Flowable<ChatMessage> =
    authUserPrefs.observeAuthUser()
      .distinctUntilChanged()
      .map { authUser -> authUser.userId }
      .switchMap { userId ->
        observeStreamingState(streamingId)
          .switchMap { firestore -> firestore.observeUserMessages(streamingId, userId) }
          .map(messageMapper::map)
      }

  override fun observeLiveState(streamingId: String) =
    observeStreamingState(streamingId)
      .switchMap { firestore -> firestore.observeLiveState(streamingId) }
      .map(streamingStateMapper::map)

  /**
   * The fetch Single is subscribed only after the update completes. Its emitted value is dropped,
   * but its side effects still refresh the stored user row and streamer prefs.
   */
  override fun updateStreaming(model: UpdateStreamingModel) =
    streamerApi.updateStreaming(model.streamingId, GripLiveUpdateStreamingRequest.from(model))
      .andThen(Completable.fromSingle(fetchStreamer()))

}
