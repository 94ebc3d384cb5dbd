package ui.rx

import Uy.q_2
import Vy.P_2
import Vy.i0_2
import Vy.p0_2
import Zy.p_2
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import data.live.firestore.LiveFirestorePaths
import json.GsonHolder
import app.common2.W_2
import show.grip.data.firestore.entity.JsonFirestoreEntity
import show.grip.data.firestore.entity.RecommendKeywordsFirestoreEntity
import show.grip.data.firestore.entity.RecommendProductInfoFirestoreEntity

class LiveFirestoreDataSource(firebaseApp: FirebaseApp) {
    /**
     * Auth is bound to the given FirebaseApp rather than the default app, so sign-in and
     * currentUser checks use the same app as Firestore.
     */
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(firebaseApp)

    val dataSource = LiveFirestorePaths(Nu.a_2.a(firebaseApp))

    /**
     * The .t step only prints the stack trace; the error still reaches i0_2, whose lambda passes
     * it on unchanged. The other observe methods follow the same pattern.
     */
    fun observeMbulkCount(liveId: String): i0_2<*> {
        val count = loadMbulk(liveId)
            .Y { mbulk -> mbulk.toMbulkCount() }
            .t { it.printStackTrace() }
        return i0_2(count) { errors -> errors }
    }

    fun observeActivatedProduct(liveId: String): i0_2<*> {
        val document = dataSource.events(liveId).document("activatedProduct")
        val activatedProduct = P_2(a8.d_2.a(document)) { it.toActivatedProduct() }
            .t { it.printStackTrace() }
        return i0_2(activatedProduct) { errors -> errors }
    }

    fun observeBoosters(liveId: String): i0_2<*> {
        val boosters = a8.a_2.b(dataSource.document(liveId).collection("boosters"), "sponsoredAt")
            .m { it.toBoosters() }
        val initialBoosters = a8.h_2.c(dataSource.document(liveId).collection("boosters"))
        // The value from initialBoosters is discarded and only triggers the "sponsoredAt"-ordered
        // stream, so a booster mapped to the UI always comes from the later query.
        val allBoosters = p_2(initialBoosters) { _ -> boosters }
            .t { it.printStackTrace() }
        return i0_2(allBoosters) { errors -> errors }
    }

    fun observeQna(contentId: String): i0_2<*> {
        val qna = a8.a_2.b(dataSource.document(contentId).collection("qna"), "lastTime")
            .m { it.toQna() }
            .t { it.printStackTrace() }
        return i0_2(qna) { errors -> errors }
    }

    fun observeLiveSequence(liveId: String): i0_2<*> {
        val latest = a8.h_2.b(dataSource.sequences(liveId), "s", 50L)
        // The same pattern as loadMbulk, but the first query on sequences gets 50L instead of 1L.
        val sequences = p_2(latest) { _ -> a8.a_2.b(dataSource.sequences(liveId), "s") }
        val observed = Vy.l_2(sequences, { }, Ry.a_2.d, Ry.a_2.c)
            .t { it.printStackTrace() }
        return i0_2(observed) { errors -> errors }
    }

    /**
     * The value from the first query is ignored (the lambda takes `_`); its emission only starts
     * the ordered "s" query on the same collection. The first query gets 1L, while
     * observeLiveSequence passes 50L.
     */
    fun loadMbulk(liveId: String) = p_2(
        a8.h_2.b(dataSource.document(liveId).collection("mbulk"), "s", 1L)
    ) { _ -> a8.a_2.b(dataSource.document(liveId).collection("mbulk"), "s") }

    fun observeGroupBuying(liveId: String): i0_2<*> {
        val document = dataSource.events(liveId).document("groupBuying")
        val groupBuying = P_2(a8.d_2.a(document)) { it.toGroupBuying() }
            .t { it.printStackTrace() }
        return i0_2(groupBuying) { errors -> errors }
    }

    fun observeMbulkSwitch(liveId: String): i0_2<*> {
        val switches = loadMbulk(liveId)
            .m { it.toMbulkSwitch() }
        // The first switch goes through only while a user is signed in. If currentUser is null, it
        // is filtered out and only the merged stream from p0_2 emits.
        val firstSwitch = Vy.s_2(switches.a0(1L)) { firebaseAuth.currentUser != null }
        val merged = Jy.h_2.H(p0_2(switches), firstSwitch)
            .t { it.printStackTrace() }
        return i0_2(merged) { errors -> errors }
    }

    fun observeUserSequence(liveId: String, userId: String): i0_2<*> {
        val latest = a8.h_2.b(dataSource.userDocument(liveId, userId), "seq", 1L)
        val sequences = p_2(latest) { _ -> a8.a_2.b(dataSource.userDocument(liveId, userId), "seq") }
            .t { it.printStackTrace() }
        return i0_2(sequences) { errors -> errors }
    }

    fun observeMbulkItems(liveId: String): i0_2<*> {
        val items = loadMbulk(liveId)
            .m { it.toMbulkItems() }
            .t { it.printStackTrace() }
        return i0_2(items) { errors -> errors }
    }

    fun observeLimitQuantity(liveId: String): i0_2<*> {
        val document = dataSource.events(liveId).document("limitQuantity")
        val limitQuantity = P_2(a8.d_2.a(document)) { it.toLimitQuantity() }
            .t { it.printStackTrace() }
        return i0_2(limitQuantity) { errors -> errors }
    }

    fun observeLiveInfo(liveId: String): i0_2<*> {
        val document = dataSource.events(liveId).document("info")
        val values = P_2(a8.d_2.a(document)) { it.toValueMap() }
        // Empty value maps are dropped before toLiveInfo runs, so an absent or empty "info"
        // document emits nothing instead of an empty LiveInfo.
        val liveInfo = P_2(Vy.s_2(values) { it.isNotEmpty() }) { it.toLiveInfo() }
            .t { it.printStackTrace() }
        return i0_2(liveInfo) { errors -> errors }
    }

    fun observeLiveState(liveId: String): i0_2<*> {
        val document = dataSource.events(liveId).document("state")
        val values = P_2(a8.d_2.a(document)) { it.toValueMap() }
        // As in observeLiveInfo, an empty "state" map never reaches toLiveState.
        val liveState = P_2(Vy.s_2(values) { it.isNotEmpty() }) { it.toLiveState() }
            .t { it.printStackTrace() }
        return i0_2(liveState) { errors -> errors }
    }

    suspend fun recommendKeywords(liveId: String): RecommendKeywordsFirestoreEntity? {
        val request = Z7.b_2(
            dataSource.document(liveId)
                .collection("recommend")
                .document("keywords")
        )
        request.b = true
        val document = request.a().c(JsonFirestoreEntity::class.java)
        // A missing document returns null. The entity's json field is parsed with Gson into the
        // typed entity.
        return document?.let { GsonHolder.gson.fromJson(it.json, RecommendKeywordsFirestoreEntity::class.java) }
    }

    suspend fun recommendProductInfo(liveId: String): RecommendProductInfoFirestoreEntity? {
        // The time is read once before the request, so every snapshot is checked against the
        // moment the call started.
        val currentTimeMillis = System.currentTimeMillis()
        val request = Z7.b_2(
            dataSource.document(liveId)
                .collection("recommend")
                .document("productInfo")
        )
        request.b = true
        // A snapshot is accepted only if it maps to an entity and isExpiredAt returns false.
        // Because of the == false check, a null entity is rejected too.
        request.c.add { snapshot -> snapshot.c(JsonFirestoreEntity::class.java)?.isExpiredAt(currentTimeMillis) == false }
        val document = request.a().c(JsonFirestoreEntity::class.java)
        return document?.let { GsonHolder.gson.fromJson(it.json, RecommendProductInfoFirestoreEntity::class.java) }
    }

    fun signInWithCustomToken2(customToken: String): q_2 {
        // The sign-in result is mapped to Unit, so callers learn only whether the task succeeded
        // or failed.
        val signIn = Zy.k_2(W_2.b(firebaseAuth.signInWithCustomToken(customToken))) { _ -> Unit }
        return Uy.l_2(signIn).m(kz.a_2.c)
    }

    fun observeTimeDeal(liveId: String): i0_2<*> {
        val document = dataSource.events(liveId).document("timeDeal")
        val timeDeal = P_2(a8.d_2.a(document)) { it.toTimeDeal() }
            .t { it.printStackTrace() }
        return i0_2(timeDeal) { errors -> errors }
    }

    fun observeMbulkOnce(liveId: String): i0_2<*> {
        val available = loadMbulk(liveId)
            .Y { it.hasMbulkEntries() }
            .t { it.printStackTrace() }
        return i0_2(available) { errors -> errors }
    }
}
