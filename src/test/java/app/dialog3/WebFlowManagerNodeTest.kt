/*
 * Checks how WebFlowManager routes web callbacks to the nodes it hands out per group and id. A
 * time-machine callback reaches a node's link stream as a product-to-content pair. A close with
 * refresh closes the current node and reloads the node obtained before it. A close-to-parent
 * closes only the child. A content id that cannot be read as a number is dropped. closeGroup
 * closes every node of one group. Each test attaches its observers before dispatching and then
 * counts the emissions.
 */
package app.dialog3

import org.junit.Test
import show.grip.domain.model.CloseToParentWebCallbackData
import show.grip.domain.model.CloseWebCallbackData
import show.grip.domain.model.OpenContentWebCallbackData
import show.grip.domain.model.OpenGarteToWebCallbackData

class WebFlowManagerNodeTest {

    @Test
    fun timeMachineCallbackReachesTheNodeAsProductAndContentIds() {
        val manager = WebFlowManager()
        val node = manager.obtainNode(1L, 10L, true)
        val links = node.linkRequests.test()

        // The parameters "p7" and "c9" arrive at the node as the pair ("p7", "c9").
        manager.dispatch(node, OpenGarteToWebCallbackData(OpenGarteToWebCallbackData.Param("p7", "c9")))

        links.assertValue("p7" to "c9")
    }

    @Test
    fun closeWithRefreshClosesCurrentAndReloadsTheNodeBelow() {
        val manager = WebFlowManager()
        // The node obtained first in group 1 is the one that gets reloaded when the node obtained
        // after it closes with refresh.
        val lower = manager.obtainNode(1L, 3L, true)
        val current = manager.obtainNode(1L, 7L, false)
        val reloads = lower.reloadRequests.test()
        val closes = current.closeRequests.test()

        // One dispatch causes two effects: one close on the current node and one reload on the
        // lower node.
        manager.dispatch(current, CloseWebCallbackData(CloseWebCallbackData.Param(refresh = true)))

        closes.assertValueCount(1)
        reloads.assertValueCount(1)
    }

    @Test
    fun closeToParentWithoutRefreshClosesTheChildAndLeavesTheParentOpen() {
        val manager = WebFlowManager()
        val parent = manager.obtainNode(1L, 3L, true)
        val child = manager.obtainNode(1L, 7L, false)
        val parentCloses = parent.closeRequests.test()
        val childCloses = child.closeRequests.test()

        // With no refresh, the parent sees neither a close nor anything else on its close stream.
        manager.dispatch(child, CloseToParentWebCallbackData())

        childCloses.assertValueCount(1)
        parentCloses.assertNoValues()
    }

    @Test
    fun contentIdThatIsNoNumberIsDropped() {
        val manager = WebFlowManager()
        val node = manager.obtainNode(2L, 1L, true)
        val contents = node.contentsRequests.test()

        // "abc" gives no emission, while "42" arrives as the Long 42, so exactly one value is
        // seen.
        manager.dispatch(node, OpenContentWebCallbackData(OpenContentWebCallbackData.Param("abc", null, null)))
        manager.dispatch(node, OpenContentWebCallbackData(OpenContentWebCallbackData.Param("42", null, null)))

        contents.assertValue(42L)
    }

    @Test
    fun closeGroupClosesEveryNodeOfThatGroupOnly() {
        val manager = WebFlowManager()
        val a = manager.obtainNode(5L, 1L, true).closeRequests.test()
        val b = manager.obtainNode(5L, 2L, false).closeRequests.test()
        val other = manager.obtainNode(6L, 1L, true).closeRequests.test()

        // Both nodes of group 5 get one close each. Group 6 shares the id 1 with a node of group 5
        // but is left alone.
        manager.closeGroup(5L)

        a.assertValueCount(1)
        b.assertValueCount(1)
        other.assertNoValues()
    }
}
