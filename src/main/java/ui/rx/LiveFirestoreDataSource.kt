/*
 * Turns one live's Firestore documents and collections, and those of its users, into RxJava
 * Flowables of entity objects. It also offers two one-shot suspend reads and a custom-token
 * sign-in. Each observe method builds a reference through LiveFirestorePaths and maps every
 * snapshot through one of the private extension mappers at the end of the file. Most of them then
 * print errors and resubscribe 5000 ms later through retryAfterDelay. Collection streams that
 * start with a single snapshot wait for it to succeed, discard its value and only then subscribe
 * to the ordered snapshot flow. Field-map documents are converted with a Gson that reads
 * @PropertyName keys.
 */
package ui.rx

import app.firestore.lastSnapshotSingle
import app.firestore.orderedSnapshotFlow
import app.firestore.snapshotFlow
import app.firestore.snapshotSingle
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import data.live.firestore.LiveFirestorePaths
import firestore.fetch.DocumentReader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import java.util.concurrent.TimeUnit
import app.json.GripGson as GsonHolder
import show.grip.data.firestore.entity.ActivatedProductFirestoreEntity
import show.grip.data.firestore.entity.BoosterFirestoreEntity
import show.grip.data.firestore.entity.ContentQnAFirestoreEntity
import show.grip.data.firestore.entity.GroupPurchaseFirestoreEntity
import show.grip.data.firestore.entity.JsonFirestoreEntity
import show.grip.data.firestore.entity.LikeFirestoreEntity
import show.grip.data.firestore.entity.LimitQuantityFirestoreEntity
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity
import show.grip.data.firestore.entity.LiveStateFirestoreEntity
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.data.firestore.entity.LiveUserBadgesFirestoreEntity
import show.grip.data.firestore.entity.LocationFirestoreEntity
import show.grip.data.firestore.entity.MessageBulkFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.data.firestore.entity.PutInCartFirestoreEntity
import show.grip.data.firestore.entity.ReceivedCouponFirestoreEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.data.firestore.entity.NotificationFirestoreEntity
import show.grip.data.firestore.entity.TimeDealFirestoreEntity
import util.asSingle
import show.grip.data.firestore.entity.RecommendKeywordsFirestoreEntity
import show.grip.data.firestore.entity.RecommendProductInfoFirestoreEntity

/**
 * The one FirebaseApp selects both the auth and the Firestore instance, so sign-in here and the
 * auth check in observeMbulkSwitch concern the same project the streams read.
 */
class LiveFirestoreDataSource(firebaseApp: FirebaseApp) {
    /**
     * Public, and read at emission time by observeMbulkSwitch; signInWithCustomToken2 signs in
     * through it.
     */
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(firebaseApp)

    /**
     * Every document and collection reference in this class is built from this wrapper, so a path
     * change there changes all streams.
     */
    val dataSource = LiveFirestorePaths(FirebaseFirestore.getInstance(firebaseApp))

    /** Resubscribes 5000 ms after each error, without limit, so a stream outlives a failed snapshot. */
    private fun <T : Any> Flowable<T>.retryAfterDelay(): Flowable<T> =
        retryWhen { errors -> errors.flatMap { Flowable.timer(5000L, TimeUnit.MILLISECONDS) } }

    /**
     * The doOnError step only prints the stack trace; the error still reaches retryAfterDelay, which resubscribes
     * after 5000 ms. The other observe methods follow the same pattern.
     */
    fun observeMbulkCount(liveId: String): Flowable<Long> {
        // switchMap turns each snapshot into the ac counts of the bulks it added, and a newer
        // snapshot cancels the previous inner flow. For example, a snapshot adding bulks with ac 3
        // and no ac emits only 3.
        val count = loadMbulk(liveId)
            .switchMap { mbulk -> mbulk.toMbulkCount() }
            .doOnError { it.printStackTrace() }
        return count.retryAfterDelay()
    }

    fun observeActivatedProduct(liveId: String): Flowable<Optional<ActivatedProductFirestoreEntity>> {
        val document = dataSource.propertiesCollection(liveId).document("activatedProduct")
        // The Optional is kept, so an absent document emits Optional.empty() here, while
        // observeGroupBuying drops it.
        val activatedProduct = document.snapshotFlow().map { it.toActivatedProduct() }
            .doOnError { it.printStackTrace() }
        return activatedProduct.retryAfterDelay()
    }

    fun observeBoosters(liveId: String): Flowable<BoosterFirestoreEntity> {
        // Each snapshot's added boosters are flattened in document-change order, one emission per
        // booster.
        val boosters = dataSource.document(liveId).collection("boosters").orderedSnapshotFlow("sponsoredAt")
            .concatMapIterable { it.toBoosters() }
        val initialBoosters = dataSource.document(liveId).collection("boosters").snapshotSingle()
        // The initial snapshot only gates the subscription; its value is ignored. If it fails, the
        // error goes through doOnError and the retry like any other.
        val allBoosters = initialBoosters.flatMapPublisher { _ -> boosters }
            .doOnError { it.printStackTrace() }
        return allBoosters.retryAfterDelay()
    }

    fun observeQna(contentId: String): Flowable<ContentQnAFirestoreEntity> {
        // There is no initial snapshot first, and toQna keeps every change type, so a modified or
        // removed question is emitted again with a matching state.
        val qna = dataSource.document(contentId).collection("qna").orderedSnapshotFlow("lastTime")
            .concatMapIterable { it.toQna() }
            .doOnError { it.printStackTrace() }
        return qna.retryAfterDelay()
    }

    fun observeLiveSequence(liveId: String): Flowable<QuerySnapshot> {
        // The last 50 documents by "s" are fetched once and then thrown away; the ordered flow
        // starts only after that fetch succeeds.
        val latest = dataSource.bulkCollection(liveId).lastSnapshotSingle("s", 50L)
        val sequences = latest.flatMapPublisher { _ -> dataSource.bulkCollection(liveId).orderedSnapshotFlow("s") }
        val observed = sequences.doOnNext { }
            .doOnError { it.printStackTrace() }
        return observed.retryAfterDelay()
    }

    /**
     * Has no error printing or retry of its own; each caller adds both. The initial fetch takes
     * only the last document by "s".
     */
    fun loadMbulk(liveId: String): Flowable<QuerySnapshot> =
        dataSource.document(liveId).collection("mbulk").lastSnapshotSingle("s", 1L)
            .flatMapPublisher { _ -> dataSource.document(liveId).collection("mbulk").orderedSnapshotFlow("s") }

    fun observeGroupBuying(liveId: String): Flowable<GroupPurchaseFirestoreEntity> {
        val document = dataSource.propertiesCollection(liveId).document("groupBuying")
        // mapOptional skips an empty Optional, so an absent "groupBuying" document sends nothing
        // instead of an empty value.
        val groupBuying = document.snapshotFlow().mapOptional { it.toGroupBuying() }
            .doOnError { it.printStackTrace() }
        return groupBuying.retryAfterDelay()
    }

    fun observeMbulkSwitch(liveId: String): Flowable<List<NotificationFirestoreEntity>> {
        val switches = loadMbulk(liveId)
            .map { it.toMbulkSwitch() }
        // The first switch goes through only while a user is signed in. If currentUser is null, it
        // is filtered out and only the later switches (skip(1)) emit.
        val firstSwitch = switches.take(1L).filter { firebaseAuth.currentUser != null }
        // The currentUser check runs when the first list arrives, not at subscription, so a
        // sign-in finished before the first snapshot lets that list through.
        val merged = Flowable.merge(switches.skip(1L), firstSwitch)
            .doOnError { it.printStackTrace() }
        return merged.retryAfterDelay()
    }

    fun observeUserSequence(liveId: String, userId: String): Flowable<QuerySnapshot> {
        val latest = dataSource.messageCollection(liveId, userId).lastSnapshotSingle("seq", 1L)
        // Same gating as observeLiveSequence, but the initial fetch is the user's last message by
        // "seq", limit 1.
        val sequences = latest.flatMapPublisher { _ -> dataSource.messageCollection(liveId, userId).orderedSnapshotFlow("seq") }
            .doOnError { it.printStackTrace() }
        return sequences.retryAfterDelay()
    }

    fun observeMbulkItems(liveId: String): Flowable<List<LikeFirestoreEntity>> {
        // One list per snapshot, which can be empty when the snapshot added no bulk with likes;
        // observeLikes flattens the same data instead.
        val items = loadMbulk(liveId)
            .map { it.toMbulkItems() }
            .doOnError { it.printStackTrace() }
        return items.retryAfterDelay()
    }

    fun observeLimitQuantity(liveId: String): Flowable<LimitQuantityFirestoreEntity> {
        val document = dataSource.propertiesCollection(liveId).document("limitQuantity")
        // An absent "limitQuantity" document is skipped by mapOptional.
        val limitQuantity = document.snapshotFlow().mapOptional { it.toLimitQuantity() }
            .doOnError { it.printStackTrace() }
        return limitQuantity.retryAfterDelay()
    }

    fun observeLiveInfo(liveId: String): Flowable<LiveInfoFirestoreEntity> {
        val document = dataSource.propertiesCollection(liveId).document("info")
        val values = document.snapshotFlow().map { it.toValueMap() }
        // An absent document and a document without fields both give an empty map, and the filter
        // drops them, so toLiveInfo only ever sees a map with at least one field.
        val liveInfo = values.filter { it.isNotEmpty() }.map { it.toLiveInfo() }
            .doOnError { it.printStackTrace() }
        return liveInfo.retryAfterDelay()
    }

    fun observeLiveState(liveId: String): Flowable<LiveStateFirestoreEntity> {
        val document = dataSource.propertiesCollection(liveId).document("state")
        val values = document.snapshotFlow().map { it.toValueMap() }
        // The same empty-map filter as observeLiveInfo, applied to the "state" document.
        val liveState = values.filter { it.isNotEmpty() }.map { it.toLiveState() }
            .doOnError { it.printStackTrace() }
        return liveState.retryAfterDelay()
    }

    suspend fun recommendKeywords(liveId: String): RecommendKeywordsFirestoreEntity? {
        val request = DocumentReader(
            dataSource.document(liveId)
                .collection("recommend")
                .document("keywords")
        )
        request.enabled = true
        // The document's content is read twice over: toObject gives a JsonFirestoreEntity, whose
        // json string is then parsed by the shared Gson. A null await result or a null toObject
        // gives null.
        val document = request.await()?.toObject(JsonFirestoreEntity::class.java)
        return document?.let { GsonHolder.gson.fromJson(it.json, RecommendKeywordsFirestoreEntity::class.java) }
    }

    suspend fun recommendProductInfo(liveId: String): RecommendProductInfoFirestoreEntity? {
        // Taken once before the read, so the expiry filter compares against the time of the call,
        // not the time the document arrives.
        val currentTimeMillis = System.currentTimeMillis()
        val request = DocumentReader(
            dataSource.document(liveId)
                .collection("recommend")
                .document("productInfo")
        )
        request.enabled = true
        // Passes only when the document converts to a JsonFirestoreEntity and isExpiredAt returns
        // false for the call time; a null conversion yields null == false, which fails.
        request.filters.add { toObject(JsonFirestoreEntity::class.java)?.isExpiredAt(currentTimeMillis) == false }
        // The snapshot is converted again here, separately from the conversion inside the filter.
        val document = request.await()?.toObject(JsonFirestoreEntity::class.java)
        return document?.let { GsonHolder.gson.fromJson(it.json, RecommendProductInfoFirestoreEntity::class.java) }
    }

    fun signInWithCustomToken2(customToken: String): Completable {
        // The Task result is dropped and replaced by Unit, since only success or failure matters
        // to the Completable.
        val signIn = firebaseAuth.signInWithCustomToken(customToken).asSingle().map { _ -> Unit }
        // subscribeOn moves the subscription, and so the sign-in call, onto the io scheduler; a
        // failed sign-in arrives as the Completable's error.
        return Completable.fromSingle(signIn).subscribeOn(Schedulers.io())
    }

    /** Likes of the live's bulks, one by one. */
    fun observeLikes(liveId: String): Flowable<LikeFirestoreEntity> {
        // Reuses loadMbulk and toMbulkItems as observeMbulkItems does, but emits each like on its
        // own.
        val likes = loadMbulk(liveId)
            .concatMapIterable { it.toMbulkItems() }
            .doOnError { it.printStackTrace() }
        return likes.retryAfterDelay()
    }

    /** Notifications of the live's bulks, one by one; the first switch is gated as in observeMbulkSwitch. */
    fun observeNotifications(liveId: String): Flowable<NotificationFirestoreEntity> =
        observeMbulkSwitch(liveId).concatMapIterable { it }

    /** Messages of the bulks added to the live's "bulk" collection, a list per snapshot. */
    fun observeMessages(liveId: String): Flowable<List<MessageFirestoreEntity>> =
        observeLiveSequence(liveId).map { it.toMessages() }

    fun observeSysInfo(liveId: String): Flowable<LiveSysInfoFirestoreEntity> {
        val document = dataSource.propertiesCollection(liveId).document("sysInfo")
        val values = document.snapshotFlow().map { it.toValueMap() }
        // As in observeLiveState, an empty "sysInfo" map is not sent.
        val sysInfo = values.filter { it.isNotEmpty() }.map { it.toEntity(LiveSysInfoFirestoreEntity::class.java) }
            .doOnError { it.printStackTrace() }
        return sysInfo.retryAfterDelay()
    }

    /** The coupon the user received in the live ("coupon" of the live user's properties); an absent document sends nothing. */
    fun observeReceivedCoupons(liveId: String, userId: String): Flowable<ReceivedCouponFirestoreEntity> {
        val document = dataSource.userDocument(liveId, userId).collection("properties").document("coupon")
        val coupon = document.snapshotFlow().mapOptional { it.toReceivedCoupon() }
            .doOnError { it.printStackTrace() }
        return coupon.retryAfterDelay()
    }

    /** The live user's badges ("badges" of the live user's properties); empty for an absent document. */
    fun observeLiveUserBadges(liveId: String, userId: String): Flowable<Optional<LiveUserBadgesFirestoreEntity>> {
        val document = dataSource.userDocument(liveId, userId).collection("properties").document("badges")
        val badges = document.snapshotFlow().map { it.toLiveUserBadges() }
            .doOnError { it.printStackTrace() }
        return badges.retryAfterDelay()
    }

    /** The live user's location ("location" of the live user's properties); an absent document sends nothing. */
    fun observeLocation(liveId: String, userId: String): Flowable<LocationFirestoreEntity> {
        val document = dataSource.userDocument(liveId, userId).collection("properties").document("location")
        val location = document.snapshotFlow().mapOptional { it.toLocation() }
            .doOnError { it.printStackTrace() }
        return location.retryAfterDelay()
    }

    /** Products the live user put in the cart: the documents added to the user's "carts" collection. */
    fun observePutInCart(liveId: String, userId: String): Flowable<PutInCartFirestoreEntity> {
        // Unlike observeBoosters, there is no initial single snapshot; documents are ordered by
        // "timestamp".
        val carts = dataSource.userDocument(liveId, userId).collection("carts").orderedSnapshotFlow("timestamp")
            .concatMapIterable { it.toPutInCarts() }
            .doOnError { it.printStackTrace() }
        return carts.retryAfterDelay()
    }

    fun observeTimeDeal(liveId: String): Flowable<TimeDealFirestoreEntity> {
        val document = dataSource.propertiesCollection(liveId).document("timeDeal")
        // An absent "timeDeal" document is skipped by mapOptional.
        val timeDeal = document.snapshotFlow().mapOptional { it.toTimeDeal() }
            .doOnError { it.printStackTrace() }
        return timeDeal.retryAfterDelay()
    }

    fun observeMbulkOnce(liveId: String): Flowable<Long> {
        // Works like observeMbulkCount, but emits the lc counts of added bulks instead of ac.
        val available = loadMbulk(liveId)
            .switchMap { it.toMbulkLikeCount() }
            .doOnError { it.printStackTrace() }
        return available.retryAfterDelay()
    }
}

// Snapshot mappers of the streams above. Only documents a snapshot added are read where a stream
// lists changes, so a modified or removed document is not sent again.

/** Bulk documents the snapshot added. */
private fun QuerySnapshot.toMetaBulks(): List<MetaBulkFirestoreEntity> =
    documentChanges.filter { it.type == DocumentChange.Type.ADDED }
        .mapNotNull { it.document.toObject(MetaBulkFirestoreEntity::class.java) }

/** The "ac" count of each added bulk; a bulk without one gives nothing. */
private fun QuerySnapshot.toMbulkCount(): Flowable<Long> = Flowable.fromIterable(toMetaBulks().mapNotNull { it.ac })

/** The "lc" (like) count of each added bulk; a bulk without one gives nothing. */
private fun QuerySnapshot.toMbulkLikeCount(): Flowable<Long> = Flowable.fromIterable(toMetaBulks().mapNotNull { it.lc })

/** Notifications of the added bulks, in bulk order. */
private fun QuerySnapshot.toMbulkSwitch(): List<NotificationFirestoreEntity> = toMetaBulks().flatMap { it.n.orEmpty() }

/** Likes of the added bulks, in bulk order. */
private fun QuerySnapshot.toMbulkItems(): List<LikeFirestoreEntity> = toMetaBulks().flatMap { it.l.orEmpty() }

/**
 * Only added documents are read, and a document whose toObject returns null is dropped by
 * mapNotNull.
 */
private fun QuerySnapshot.toBoosters(): List<BoosterFirestoreEntity> =
    documentChanges.filter { it.type == DocumentChange.Type.ADDED }
        .mapNotNull { it.document.toObject(BoosterFirestoreEntity::class.java) }

/** Every changed question, its state named after the change. */
private fun QuerySnapshot.toQna(): List<ContentQnAFirestoreEntity> =
    documentChanges.mapNotNull { change ->
        change.document.toObject(ContentQnAFirestoreEntity::class.java)
            ?.also { it.state = ContentQnAFirestoreEntity.State.valueOf(change.type.name) }
    }

/**
 * Optional.map turns a null toObject result into an empty Optional, so a document that does not
 * convert looks the same as an absent one.
 */
private fun Optional<DocumentSnapshot>.toActivatedProduct(): Optional<ActivatedProductFirestoreEntity> =
    map { it.toObject(ActivatedProductFirestoreEntity::class.java) }

// An absent document gives an empty Optional, so the stream sends nothing for it.
private fun Optional<DocumentSnapshot>.toGroupBuying(): Optional<GroupPurchaseFirestoreEntity> =
    map { it.toObject(GroupPurchaseFirestoreEntity::class.java) }

/**
 * Like toGroupBuying: an empty result is skipped by the caller's mapOptional.
 */
private fun Optional<DocumentSnapshot>.toLimitQuantity(): Optional<LimitQuantityFirestoreEntity> =
    map { it.toObject(LimitQuantityFirestoreEntity::class.java) }

/** Messages of the added bulk documents, in bulk order. */
private fun QuerySnapshot.toMessages(): List<MessageFirestoreEntity> =
    documentChanges.filter { it.type == DocumentChange.Type.ADDED }
        .mapNotNull { it.document.toObject(MessageBulkFirestoreEntity::class.java) }
        .flatMap { it.messages }

/**
 * Only documents added by a snapshot are read, so a cart document changed later is not sent again.
 */
private fun QuerySnapshot.toPutInCarts(): List<PutInCartFirestoreEntity> =
    documentChanges.filter { it.type == DocumentChange.Type.ADDED }
        .mapNotNull { it.document.toObject(PutInCartFirestoreEntity::class.java) }

/**
 * Empty for an absent or unconvertible "coupon" document, which observeReceivedCoupons then skips.
 */
private fun Optional<DocumentSnapshot>.toReceivedCoupon(): Optional<ReceivedCouponFirestoreEntity> =
    map { it.toObject(ReceivedCouponFirestoreEntity::class.java) }

/**
 * The only user-level mapper whose empty result reaches subscribers, because observeLiveUserBadges
 * uses map, not mapOptional.
 */
private fun Optional<DocumentSnapshot>.toLiveUserBadges(): Optional<LiveUserBadgesFirestoreEntity> =
    map { it.toObject(LiveUserBadgesFirestoreEntity::class.java) }

/**
 * Empty for an absent or unconvertible "location" document, which observeLocation then skips.
 */
private fun Optional<DocumentSnapshot>.toLocation(): Optional<LocationFirestoreEntity> =
    map { it.toObject(LocationFirestoreEntity::class.java) }

/**
 * Empty for an absent or unconvertible "timeDeal" document, which observeTimeDeal then skips.
 */
private fun Optional<DocumentSnapshot>.toTimeDeal(): Optional<TimeDealFirestoreEntity> =
    map { it.toObject(TimeDealFirestoreEntity::class.java) }

/** The document's fields; empty for an absent document. */
private fun Optional<DocumentSnapshot>.toValueMap(): Map<String, Any?> = orElse(null)?.data.orEmpty()

/**
 * Callers filter out empty maps first, so the conversion always starts from at least one field.
 */
private fun Map<String, Any?>.toLiveInfo(): LiveInfoFirestoreEntity = toEntity(LiveInfoFirestoreEntity::class.java)

/**
 * Converted through the same Gson round trip as toLiveInfo and the sysInfo entity.
 */
private fun Map<String, Any?>.toLiveState(): LiveStateFirestoreEntity = toEntity(LiveStateFirestoreEntity::class.java)

/** Field maps are read as documents are: a field's key is its @PropertyName where it has one. */
private val valueMapGson: Gson = GsonBuilder()
    .setFieldNamingStrategy { f -> f.getAnnotation(PropertyName::class.java)?.value ?: f.name }
    .create()

private fun <T> Map<String, Any?>.toEntity(type: Class<T>): T = valueMapGson.fromJson(valueMapGson.toJsonTree(this), type)
