/*
 * Keeps a registry of web-flow screens, grouped by groupId and identified within a group by
 * nodeId, and routes callbacks sent from web pages to the event streams of the matching screen.
 * obtainNode finds or creates a group and a node, and keeps both lists sorted in ascending id
 * order. dispatch looks up the target and pushes the callback's payload onto one of that node's
 * subjects or relays; screens subscribe through the Observable getters on WebFlowNode. removeNode
 * drops a node, and drops its group once the group is empty. A node must be obtained before
 * callbacks addressed to it are dispatched, because most methods silently return when findNode
 * finds nothing.
 */
package app.dialog3

import app.convert.BundleValueReader
import android.content.Intent
import android.net.Uri
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import show.grip.domain.model.AlertCartAddedWebCallbackData
import show.grip.domain.model.CloseToParentWebCallbackData
import show.grip.domain.model.CloseWebCallbackData
import show.grip.domain.model.EditBelteFenWebCallbackData
import show.grip.domain.model.GenerateInviteOneLinkAndShareWebCallbackData
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenContentWebCallbackData
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenGarteToWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.OpenSchemeWebCallbackData
import show.grip.domain.model.OpenShareWebCallbackData
import show.grip.domain.model.OpenShortsWebCallbackData
import show.grip.domain.model.OpenWebCallbackData
import show.grip.domain.model.OutLinkWebCallbackData
import show.grip.domain.model.ProductCategoryFilterWebCallbackData
import show.grip.domain.model.Referrer
import show.grip.domain.model.RefreshTokenWebCallbackData
import show.grip.domain.model.SaleableProductListWebCallbackData
import show.grip.domain.model.SelectProductImageUrlWebCallbackData
import show.grip.domain.model.SendCouponWebCallbackData
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.domain.model.SetFollowingWebCallbackData
import show.grip.domain.model.SetLocationCallbackData
import show.grip.domain.model.SetTitleWebCallbackData
import show.grip.domain.model.ShareData
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.domain.model.SmsAuthWebCallbackData
import show.grip.domain.model.UserLocationWebCallbackData
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebCallbackMethod
import show.grip.domain.model.WishWebCallbackData

/**
 * Log tag for every Timber call in this file.
 */
private const val WEB_MANAGER_TAG = "WebFlowManager"

/**
 * Owns all groups and nodes; each method reads and changes the same group list and the node lists
 * inside it.
 */
class WebFlowManager {
    /**
     * Sorted ascending by groupId: obtainNode re-sorts after each insert, and removeNode deletes a
     * group once it has no nodes left.
     */
    private val groups = ArrayList<WebFlowGroup>()

    /**
     * Linear scan by id; returns null for an unknown group.
     */
    private fun findGroup(groupId: Long) = groups.firstOrNull { it.groupId == groupId }

    /**
     * Returns null if either the group or the node is missing. A nodeId is unique only within its
     * group, so the same nodeId may exist in two groups.
     */
    fun findNode(groupId: Long, nodeId: Long): WebFlowNode? {
        val group = findGroup(groupId) ?: return null
        return group.nodes.firstOrNull { it.nodeId == nodeId }
    }

    /**
     * Get-or-create for a node. isParentNode is used only when the node is created, so an existing
     * node keeps its first flag. For example, obtainNode(7, 3, true) followed by obtainNode(7, 3,
     * false) returns the same node, and isParentNode stays true.
     */
    fun obtainNode(
        groupId: Long,
        currentNodeId: Long,
        isParentNode: Boolean
    ): WebFlowNode {
        // A missing group is appended and the list is then re-sorted. For example, groups [2, 9]
        // plus new group 5 become [2, 5, 9].
        val group = groups.firstOrNull { it.groupId == groupId } ?: run {
            WebFlowGroup(
                groupId = groupId
            ).apply {
                groups.add(this)
                // A one-element list is already sorted, so the sort is skipped.
                if (groups.size > 1) {
                    groups.sortWith(EntryComparator())
                }
            }
        }
        // Timber.tag applies only to the next log call, which is why the tag is set again before
        // each log line in this file.
        Timber.tag(WEB_MANAGER_TAG)
        Timber.d("findOrCreateGroup")
        // Logs the whole tree after the group step, and again after the node step below.
        dumpTree()
        val nodes = group.nodes
        // Nodes are matched only within this group.
        val node = nodes.firstOrNull { it.nodeId == currentNodeId } ?: run {
            WebFlowNode(
                groupId = groupId,
                nodeId = currentNodeId,
                isParentNode = isParentNode
            ).apply {
                nodes.add(this)
                // Ascending nodeId order is what CLOSE ("previous node") and GO_TO_CART /
                // ALERT_CART_ADDED ("last node") depend on. For example, nodes [10, 30] plus new
                // node 20 become [10, 20, 30], so the node before 30 is 20.
                if (nodes.size > 1) {
                    nodes.sortWith(NodeIdComparator())
                }
            }
        }
        dumpTree()

        // Returns the stored instance, so screens that obtain the same ids share one set of
        // streams.
        return node
    }

    /**
     * Routes a web callback by its method. Most methods forward the payload to the current node's
     * stream and return quietly when that node is not registered; CLOSE, CLOSE_ALL,
     * CLOSE_TO_PARENT, GO_TO_CART and ALERT_CART_ADDED act on other nodes of the group. Each cast
     * assumes the data's runtime class matches its method; a mismatch throws ClassCastException.
     */
    fun dispatch(
        groupId: Long,
        currentNodeId: Long,
        webCallbackData: WebCallbackData
    ) {
        when (webCallbackData.method) {
            WebCallbackMethod.OPEN_CONTENT -> {
                // Used as a statement, the cast smart-casts webCallbackData for the rest of the
                // branch, which gives access to the typed param.
                webCallbackData as OpenContentWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.openContentSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.OPEN_PRODUCT_TIME_MACHINE -> {
                webCallbackData as OpenGarteToWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.openGarteToSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.OPEN -> {
                webCallbackData as OpenWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.openSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.OPEN_FULL_SCREEN -> {
                webCallbackData as OpenFullScreenWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.openFullScreenSubject.onNext(webCallbackData.param)
            }
            // Closes the current node and, if param.refresh is set, tells the node just before it
            // in nodeId order to refresh. For example, with nodes [10, 20, 30], a refresh-close
            // from 30 emits close on 30 and closeRefresh on 20.
            WebCallbackMethod.CLOSE -> {
                val param = (webCallbackData as CloseWebCallbackData).param
                val group = findGroup(groupId)
                // If the node is unknown, indexOf(null) gives -1, so there is no predecessor and
                // nothing is emitted.
                val currentNode = findNode(groupId, currentNodeId)
                val dependencyNode = group?.let {
                    val index = it.nodes.indexOf(currentNode)
                    // The first node (index 0) has no predecessor, so a refresh request from it
                    // reaches no other node.
                    if (index > 0) {
                        it.nodes[index - 1]
                    } else {
                        null
                    }
                }
                // The close is emitted before the predecessor's refresh.
                currentNode?.closeSubject?.onNext(Unit)
                if (param.refresh && dependencyNode != null) {
                    dependencyNode.closeRefreshSubject.onNext(Unit)
                }
            }
            WebCallbackMethod.CLOSE_ALL -> closeGroup(groupId)
            // Closes every non-parent node of the group. Parent nodes stay open and are told to
            // refresh only when param.refresh is set. currentNodeId plays no part here.
            WebCallbackMethod.CLOSE_TO_PARENT -> {
                val param = (webCallbackData as CloseToParentWebCallbackData).param
                val group = findGroup(groupId) ?: return
                // Iterates over a snapshot, so a subscriber that calls removeNode while handling
                // the emission does not change the list being walked.
                group.nodes.toList().forEach { node ->
                    if (node.isParentNode) {
                        if (param.refresh) node.closeRefreshSubject.onNext(Unit)
                    } else {
                        node.closeSubject.onNext(Unit)
                    }
                }
            }
            // Login has no payload; only the current node is told.
            WebCallbackMethod.LOGIN -> {
                val node = findNode(groupId, currentNodeId) ?: return
                node.loginSubject.onNext(Unit)
            }
            // Keeps the last node, which has the highest nodeId, and closes every other node. The
            // kept node gets goToCart and then closeRefresh. For example, with [10, 20, 30], nodes
            // 10 and 20 close and 30 receives both events. In a single-node group that node is the
            // kept one and is not closed.
            WebCallbackMethod.GO_TO_CART -> {
                val group = findGroup(groupId) ?: return

                // For an empty group this index is -1, which matches no index, so the loop does
                // nothing.
                val reservedIndex = group.nodes.size - 1
                group.nodes.toList().forEachIndexed { index, node ->
                    if (index != reservedIndex) {
                        node.closeSubject.onNext(Unit)
                    } else {
                        node.goToCartSubject.onNext(Unit)
                        node.closeRefreshSubject.onNext(Unit)
                    }
                }
            }
            // Same split as GO_TO_CART: the other nodes close, and only the last node receives the
            // cart-added payload. No refresh is sent.
            WebCallbackMethod.ALERT_CART_ADDED -> {
                val group = findGroup(groupId) ?: return

                val reservedIndex = group.nodes.size - 1
                group.nodes.toList().forEachIndexed { index, node ->
                    if (index != reservedIndex) {
                        node.closeSubject.onNext(Unit)
                    } else {
                        // This cast runs only in the last node's iteration.
                        webCallbackData as AlertCartAddedWebCallbackData
                        node.alertCartAddedSubject.onNext(
                            webCallbackData.param
                        )
                    }
                }
            }
            WebCallbackMethod.OPEN_PROFILE -> {
                webCallbackData as OpenProfileWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.openProfileSubject.onNext(webCallbackData.param)
            }
            // Converts the Param subtype into the matching ShareData variant. The conversion
            // happens before the node lookup, so a failing requireNotNull throws even when no node
            // is registered. A null title or sellerName becomes an empty string.
            WebCallbackMethod.OPEN_SHARE -> {
                val param = (webCallbackData as OpenShareWebCallbackData).param
                val shareData: ShareData = when (param) {
                    is OpenShareWebCallbackData.Param.Default -> {
                        // Default shares only the url and referrer, with no content block.
                        ShareData.WebShareData(
                            redirectUrl = param.url,
                            referrer = Referrer.Raw(
                                type = param.referrerType,
                                referrerId = param.referrerId,
                            )
                        )
                    }
                    is OpenShareWebCallbackData.Param.Event -> {
                        ShareData.WebEventShareData(
                            redirectUrl = param.url,
                            referrer = Referrer.Raw(
                                type = param.referrerType,
                                referrerId = param.referrerId,
                            ),
                            content = ShareData.Content(
                                title = param.title.orEmpty(),
                                description = param.description,
                                imageUrl = param.imageUrl
                            )
                        )
                    }
                    is OpenShareWebCallbackData.Param.Product -> {
                        // Product share needs productName and costPrice; if either is null,
                        // requireNotNull throws IllegalArgumentException. productName is used both
                        // as the content title and as the commerce product name.
                        ShareData.ProductShareData(
                            redirectUrl = param.url,
                            referrer = Referrer.Raw(
                                type = param.referrerType,
                                referrerId = param.referrerId,
                            ),
                            content = ShareData.Content(
                                title = requireNotNull(param.productName),
                                description = param.introduction,
                                imageUrl = param.imageUrl
                            ),
                            commerce = ShareData.Commerce(
                                costPrice = requireNotNull(param.costPrice).toInt(),
                                sellingPrice = param.sellingPrice,
                                discountRate = param.discountRate,
                                productName = param.productName
                            )
                        )
                    }
                    is OpenShareWebCallbackData.Param.Profile -> {
                        // Profile share uses sellerName as both the title and the item
                        // description; the follower count goes through BundleValueReader.orZero
                        // and is converted to Long.
                        ShareData.UserShareData(
                            redirectUrl = param.url,
                            referrer = Referrer.Raw(
                                type = param.referrerType,
                                referrerId = param.referrerId,
                            ),
                            content = ShareData.Content(
                                title = param.sellerName.orEmpty(),
                                description = param.description,
                                imageUrl = param.imageUrl
                            ),
                            itemContent = ShareData.ItemContent(
                                imageUrl = param.profileUrl,
                                desc = param.sellerName.orEmpty()
                            ),
                            followCount = BundleValueReader.orZero(param.followerCount).toLong()
                        )
                    }
                    is OpenShareWebCallbackData.Param.Reservation -> {
                        // Reservation share combines the Event-style content with a seller item
                        // block built from profileUrl and sellerName.
                        ShareData.WebLiveReservationShareData(
                            redirectUrl = param.url,
                            referrer = Referrer.Raw(
                                type = param.referrerType,
                                referrerId = param.referrerId,
                            ),
                            content = ShareData.Content(
                                title = param.title.orEmpty(),
                                description = param.description,
                                imageUrl = param.imageUrl
                            ),
                            itemContent = ShareData.ItemContent(
                                imageUrl = param.profileUrl,
                                desc = param.sellerName.orEmpty()
                            )
                        )
                    }
                }
                // A share for an unregistered node is built and then dropped.
                val node = findNode(groupId, currentNodeId) ?: return
                node.shareSubject.onNext(shareData)
            }
            WebCallbackMethod.CREATE_RESERVATION -> {
                val node = findNode(groupId, currentNodeId) ?: return
                node.createReservationSubject.onNext(Unit)
            }
            // Unknown methods are only logged, and no node is notified.
            WebCallbackMethod.UNKNOWN -> {
                Timber.tag(WEB_MANAGER_TAG)
                Timber.d("Unknown webCallback method: %s", webCallbackData.method)
            }
            WebCallbackMethod.SALEABLE_PRODUCT_LIST -> {
                webCallbackData as SaleableProductListWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.saleableProductListSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.SET_FOLLOWING -> {
                webCallbackData as SetFollowingWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.setFollowingSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.SELECT_PRODUCT_IMAGE_URL -> {
                webCallbackData as SelectProductImageUrlWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.selectProductImageUrlSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.PRODUCT_CATEGORY_FILTER -> {
                webCallbackData as ProductCategoryFilterWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.productCategoryFilterSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.SET_TITLE -> {
                webCallbackData as SetTitleWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.setTitleSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.SEND_KAKAO_LINK -> {
                webCallbackData as SendKakaoLinkWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.sendKakaoLinkSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.WISH -> {
                webCallbackData as WishWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.wishSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.IN_APP_REVIEW -> {
                val node = findNode(groupId, currentNodeId) ?: return
                node.inAppReviewSubject.onNext(Unit)
            }
            // Create and Modify go to separate relays; an Unknown param is dropped.
            WebCallbackMethod.EDIT_FLASH_PRODUCT -> {
                webCallbackData as EditBelteFenWebCallbackData
                when (val param = webCallbackData.param) {
                    is EditBelteFenWebCallbackData.Param.Create -> {
                        val node = findNode(groupId, currentNodeId) ?: return
                        node.editFlashCreateSubject.accept(param)
                    }
                    is EditBelteFenWebCallbackData.Param.Modify -> {
                        val node = findNode(groupId, currentNodeId) ?: return
                        node.editFlashModifySubject.accept(param)
                    }
                    EditBelteFenWebCallbackData.Param.Unknown -> {
                        // pass
                    }
                }
            }
            // These methods are accepted but notify no node in this class.
            WebCallbackMethod.REFRESH_CART_COUNT, WebCallbackMethod.FIREBASE_LOG_EVENT,
            WebCallbackMethod.FIREBASE_SET_USER_PROPERTY, WebCallbackMethod.APPSFLYER_LOG_EVENT,
            WebCallbackMethod.FACEBOOK_LOG_EVENT, WebCallbackMethod.REFRESH_INQUIRY_COUNT,
            WebCallbackMethod.SET_RESERVATION_PUSH,
            -> {
                // pass
            }
            // Carries no payload from the web; the PRODUCT tab is always the one requested.
            WebCallbackMethod.OPEN_PRODUCT_HISTORY -> {
                val node = findNode(groupId, currentNodeId) ?: return
                node.productHistorySubject.accept(MyHistoryPageTabType.PRODUCT)
            }
            WebCallbackMethod.SET_LOCATION -> {
                webCallbackData as SetLocationCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.setLocationSubject.onNext(webCallbackData.param)
            }
            WebCallbackMethod.SCHEME -> {
                webCallbackData as OpenSchemeWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.schemeSubject.accept(webCallbackData.param)
            }
            WebCallbackMethod.USER_LOCATION -> {
                webCallbackData as UserLocationWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.userLocationSubject.accept(webCallbackData.param)
            }
            WebCallbackMethod.OUT_LINK -> {
                webCallbackData as OutLinkWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.outLinkSubject.accept(webCallbackData.param)
            }
            // Emits only when param.smsAuth is true; a false value produces nothing.
            WebCallbackMethod.SMS_AUTH -> {
                (webCallbackData as SmsAuthWebCallbackData)
                if (webCallbackData.param.smsAuth) {
                    // Safe calls mean an unregistered node is skipped without an early return.
                    findNode(groupId, currentNodeId)?.smsAuthSubject?.accept(Unit)
                }
            }
            WebCallbackMethod.GENERATE_INVITE_ONE_LINK_AND_SHARE -> {
                webCallbackData as GenerateInviteOneLinkAndShareWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.generateInviteSubject.accept(webCallbackData.param)
            }
            // Permission requests carry no payload.
            WebCallbackMethod.TURN_ON_POST_NOTI_PERMISSION -> {
                val node = findNode(groupId, currentNodeId) ?: return
                node.turnOnPostNotiPermissionSubject.accept(Unit)
            }
            WebCallbackMethod.REQUEST_POST_NOTI_PERMISSION_STATUS -> {
                val node = findNode(groupId, currentNodeId) ?: return
                node.requestPostNotiPermissionSubject.accept(Unit)
            }
            WebCallbackMethod.SHOW_TOAST -> {
                webCallbackData as ShowToastWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.showToastSubject.accept(webCallbackData.param)
            }
            WebCallbackMethod.REFRESH_TOKEN -> {
                webCallbackData as RefreshTokenWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.refreshTokenSubject.accept(webCallbackData.param)
            }
            WebCallbackMethod.OPEN_SHORTS -> {
                webCallbackData as OpenShortsWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.openShortsSubject.accept(webCallbackData.param)
            }
            WebCallbackMethod.SEND_COUPON -> {
                webCallbackData as SendCouponWebCallbackData
                val node = findNode(groupId, currentNodeId) ?: return
                node.sendCouponSubject.accept(webCallbackData.param)
            }
        }
    }

    /**
     * Routes a web callback that arrived on [node]'s own page, by that node's group and id.
     */
    fun dispatch(node: WebFlowNode, webCallbackData: WebCallbackData) =
        dispatch(node.groupId, node.nodeId, webCallbackData)

    /**
     * Tells every node of the group to close (the CLOSE_ALL method). Unknown groups are ignored.
     */
    fun closeGroup(groupId: Long) {
        // Only emits close. The nodes stay registered until each one is passed to removeNode.
        val group = findGroup(groupId) ?: return
        // A snapshot, for the same reason as in CLOSE_TO_PARENT.
        group.nodes.toList().forEach { node ->
            node.closeSubject.onNext(Unit)
        }
    }

    /**
     * Debug log of every group and its nodes, in their stored (sorted) order. It changes no state.
     */
    fun dumpTree() {
        Timber.tag(WEB_MANAGER_TAG)
        Timber.d("=========node tree=========")
        groups.forEach { group ->
            Timber.tag(WEB_MANAGER_TAG)
            Timber.d("group : ${group.groupId}")
            group.nodes.forEach { node ->
                Timber.tag(WEB_MANAGER_TAG)
                Timber.d("└ node : ${node.groupId} , ${node.nodeId}")
            }
        }
    }

    /**
     * Removes the node if present. Once its group has no nodes, the group is removed too, so a
     * later obtainNode with that groupId creates a fresh group. An unknown group or node leaves
     * the tree unchanged, and the tree is still logged.
     */
    fun removeNode(groupId: Long, currentNodeId: Long) {
        Timber.tag(WEB_MANAGER_TAG)
        Timber.d("removeNode")
        val group = findGroup(groupId)
        val node = findNode(groupId, currentNodeId)
        if (group != null) {
            if (node != null) {
                // Removes the exact instance found above. WebFlowNode does not override equals, so
                // the match is by reference.
                group.nodes.remove(node)
            }
            // This check also runs when the node was not found, so a group that is already empty
            // is removed as well.
            if (group.nodes.size == 0) {
                Timber.tag(WEB_MANAGER_TAG)
                Timber.d("removeGroup")
                // Looks the group up again by id and removes that entry from groups.
                findGroup(group.groupId)?.run {
                    groups.remove(this)
                }
                dumpTree()
            }
        }
        dumpTree()
    }

    /**
     * A group holds nodes that share a groupId; it is private, so callers reach nodes only through
     * the manager.
     */
    private class WebFlowGroup(
        val groupId: Long,
    ) {
        /**
         * Kept in ascending nodeId order by obtainNode; index order stands for the order used by
         * CLOSE and GO_TO_CART.
         */
        val nodes = ArrayList<WebFlowNode>()
    }

    /**
     * One screen's endpoint. Each field is a hot publisher that dispatch pushes onto for one
     * callback method. Publish subjects and relays deliver only to current subscribers, so an
     * event sent before a screen subscribes is lost. Nothing in this class completes them.
     */
    class WebFlowNode(
        val groupId: Long,
        val nodeId: Long,
        val isParentNode: Boolean
    ) {
        /**
         * PublishSubject streams are fed with onNext; the PublishRelay fields below are fed with
         * accept and cannot carry terminal events.
         */
        val openSubject = PublishSubject.create<OpenWebCallbackData.Param>()
        val openFullScreenSubject = PublishSubject.create<OpenFullScreenWebCallbackData.Param>()
        /**
         * Fed by CLOSE, CLOSE_ALL, CLOSE_TO_PARENT for non-parent nodes, and GO_TO_CART or
         * ALERT_CART_ADDED for every node except the last.
         */
        val closeSubject = PublishSubject.create<Unit>()
        /**
         * Fed when a node is the predecessor in a refresh CLOSE, a parent in a refresh
         * CLOSE_TO_PARENT, or the last node in GO_TO_CART.
         */
        val closeRefreshSubject = PublishSubject.create<Unit>()
        val loginSubject = PublishSubject.create<Unit>()
        /**
         * Emitted only to the last node of a group.
         */
        val goToCartSubject = PublishSubject.create<Unit>()
        val openContentSubject = PublishSubject.create<OpenContentWebCallbackData.Param>()
        val openGarteToSubject = PublishSubject.create<OpenGarteToWebCallbackData.Param>()
        val openProfileSubject = PublishSubject.create<OpenProfileWebCallbackData.Param>()
        val shareSubject = PublishSubject.create<ShareData>()
        val createReservationSubject = PublishSubject.create<Unit>()
        val setFollowingSubject = PublishSubject.create<SetFollowingWebCallbackData.Param>()
        val setTitleSubject = PublishSubject.create<SetTitleWebCallbackData.Param>()
        val sendKakaoLinkSubject = PublishSubject.create<SendKakaoLinkWebCallbackData.Param>()
        val productCategoryFilterSubject = PublishSubject.create<ProductCategoryFilterWebCallbackData.Param>()
        val saleableProductListSubject = PublishSubject.create<SaleableProductListWebCallbackData.Param>()
        val selectProductImageUrlSubject = PublishSubject.create<SelectProductImageUrlWebCallbackData.Param>()
        val wishSubject = PublishSubject.create<WishWebCallbackData.Param>()
        val inAppReviewSubject = PublishSubject.create<Unit>()
        /**
         * Create and Modify are split by Param subtype in dispatch.
         */
        val editFlashCreateSubject = PublishRelay.create<EditBelteFenWebCallbackData.Param.Create>()
        val editFlashModifySubject = PublishRelay.create<EditBelteFenWebCallbackData.Param.Modify>()
        val productHistorySubject = PublishRelay.create<MyHistoryPageTabType>()
        val setLocationSubject = PublishSubject.create<SetLocationCallbackData.Param>()
        val schemeSubject = PublishRelay.create<OpenSchemeWebCallbackData.Param>()
        val userLocationSubject = PublishRelay.create<UserLocationWebCallbackData.Param>()
        val outLinkSubject = PublishRelay.create<OutLinkWebCallbackData.Param>()
        val smsAuthSubject = PublishRelay.create<Unit>()
        /**
         * Receives only when its node is the last one in the group.
         */
        val alertCartAddedSubject = PublishSubject.create<AlertCartAddedWebCallbackData.Param>()
        val generateInviteSubject = PublishRelay.create<GenerateInviteOneLinkAndShareWebCallbackData.Param>()
        val requestPostNotiPermissionSubject = PublishRelay.create<Unit>()
        val turnOnPostNotiPermissionSubject = PublishRelay.create<Unit>()
        val showToastSubject = PublishRelay.create<ShowToastWebCallbackData.Param>()
        val refreshTokenSubject = PublishRelay.create<RefreshTokenWebCallbackData.Param>()
        val openShortsSubject = PublishRelay.create<OpenShortsWebCallbackData.Param>()
        val sendCouponSubject = PublishRelay.create<SendCouponWebCallbackData.Param>()

        /** The node that opened its group; a back request on it ends the whole flow. */
        val isRoot: Boolean get() = isParentNode

        // The request streams the web-flow screens subscribe to. Each reads the subject that
        // dispatch pushes onto for its callback method, in the form the screen uses.
        val closeRequests: Observable<Unit> get() = closeSubject
        /**
         * A refresh is signalled on the close-refresh subject.
         */
        val reloadRequests: Observable<Unit> get() = closeRefreshSubject
        /**
         * Fires for GO_TO_CART on the last node of the group; goToCart arrives just before that
         * node's closeRefresh.
         */
        val finishRequests: Observable<Unit> get() = goToCartSubject
        val historyPageRequests: Observable<MyHistoryPageTabType> get() = productHistorySubject
        val profileRequests: Observable<OpenProfileWebCallbackData.Param> get() = openProfileSubject
        val fullScreenWebRequests: Observable<OpenFullScreenWebCallbackData.Param> get() = openFullScreenSubject
        val nodeDialogRequests: Observable<OpenWebCallbackData.Param> get() = openSubject
        val kakaoLinkRequests: Observable<SendKakaoLinkWebCallbackData.Param> get() = sendKakaoLinkSubject
        val inAppReviewRequests: Observable<Unit> get() = inAppReviewSubject
        val inviteShareRequests: Observable<GenerateInviteOneLinkAndShareWebCallbackData.Param> get() = generateInviteSubject
        val smsAuthRequests: Observable<Unit> get() = smsAuthSubject
        val shareRequests: Observable<ShareData> get() = shareSubject
        val openUrlRequests: Observable<OpenSchemeWebCallbackData.Param> get() = schemeSubject
        val loginRequests: Observable<Unit> get() = loginSubject
        val notificationSettingsRequests: Observable<Unit> get() = turnOnPostNotiPermissionSubject
        /**
         * Cart-added alerts, which only the last node of a group receives.
         */
        val alerts: Observable<AlertCartAddedWebCallbackData.Param> get() = alertCartAddedSubject

        /** A product time-machine request as (productId, contentId). */
        val linkRequests: Observable<Pair<String, String>>
            get() = openGarteToSubject.map { it.productId to it.contentId }

        /** Content ids that are not numbers cannot be opened and are dropped. */
        val contentsRequests: Observable<Long>
            get() = openContentSubject.flatMapMaybe { param ->
                param.contentId.toLongOrNull()?.let { io.reactivex.rxjava3.core.Maybe.just(it) }
                    ?: io.reactivex.rxjava3.core.Maybe.empty()
            }

        /** An out link is opened outside the app. */
        val intentRequests: Observable<Intent>
            get() = outLinkSubject.map { Intent(Intent.ACTION_VIEW, Uri.parse(it.url)) }

        /** The short address the page chose for the user. */
        val addressUpdateRequests: Observable<String> get() = userLocationSubject.map { it.shortAddress }

        /**
         * The title text from SET_TITLE.
         */
        val customTitleRequests: Observable<String> get() = setTitleSubject.map { it.title }

        /** The message the page asked to show as a toast. */
        val toastRequests: Observable<String> get() = showToastSubject.map { it.description }
    }

    /**
     * Orders groups by ascending groupId. Long.compareTo avoids the overflow that subtraction
     * would cause with very large or very negative ids.
     */
    private class EntryComparator : Comparator<WebFlowGroup> {
        override fun compare(o1: WebFlowGroup, o2: WebFlowGroup): Int {
            return o1.groupId.compareTo(o2.groupId)
        }
    }

    /**
     * Orders nodes within a group by ascending nodeId, which gives CLOSE its predecessor and
     * GO_TO_CART its last node.
     */
    private class NodeIdComparator : Comparator<WebFlowNode> {
        override fun compare(o1: WebFlowNode, o2: WebFlowNode): Int {
            return o1.nodeId.compareTo(o2.nodeId)
        }
    }
}
