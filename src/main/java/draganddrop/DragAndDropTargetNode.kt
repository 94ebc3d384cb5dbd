/*
 * Routes drag-and-drop events through a tree of target nodes, where each node keeps the target it
 * accepted for the session in pendingChild and the descendant node under the pointer in
 * activeTarget. onMoved keeps activeTarget while the pointer stays inside it and otherwise
 * searches the descendants. It then sends exit, move and enter calls to the old and new targets.
 * onDrop, onChanged and onExited go to one of the two fields, onDragEnd clears both fields on this
 * node and its attached descendants, and R1 resets them on this node only.
 */
package draganddrop

import androidx.compose.ui.Modifier
import geometry.Offset
import kotlin.jvm.internal.Ref
import nodes.TraversableNode
import nodes.Traversal
import nodes.Traversal.CancelTraversal
import nodes.Traversal.ContinueTraversal
import nodes.Traversal.SkipSubtreeAndContinueTraversal
import nodes.requireOwner
import nodes.traverseDescendants

class DragAndDropTargetNode(
    @Suppress("MemberVisibilityCanBePrivate") val targetFinder: (DragEvent) -> DragAndDropTarget?
) :
    Modifier.Node(),
    TraversableNode,
    DragAndDropModifierNode {
    /**
     * Target this node accepted for the current session; it is set and cleared from outside by the
     * session-start visitor, ClearDragTargetTraversal and R1.
     */
    var pendingChild: DragAndDropTarget? = null
    /**
     * Descendant node last found under the pointer; it is null when the pointer is over this node
     * itself.
     */
    var activeTarget: DragAndDropModifierNode? = null

    override val traverseKey: Any = DragTraversalKey

    override fun onDragEnd(dragEvent: DragEvent) {
        // Clear this node first, then its descendants if it is attached
        val clearTraversal = ClearDragTargetTraversal(dragEvent)
        // The clear visitor returns SkipSubtreeAndContinueTraversal for a detached node, so
        // descendants are cleared only when this node is attached.
        if (clearTraversal(this) == ContinueTraversal) {
            traverseDescendants(clearTraversal)
        }
    }

    override fun onMoved(dragEvent: DragEvent) {
        // Find the target in the traversal
        val oldTarget = activeTarget
        // Reusing the old target while the point is still inside it avoids walking the descendants
        // on every move; the search runs only when it is null or left behind.
        val newTarget = oldTarget?.takeIf {
            it.isInTarget(Offset(dragEvent.dragEvent.x, dragEvent.dragEvent.y))
        } ?: findDragTarget(
            dragEvent = dragEvent
        )
        // Branch order matters: the first two cover a change to or from null, the third a switch
        // between two different targets, the fourth staying on the same target, and else means
        // both are null.
        when {
            newTarget != null && oldTarget == null -> { // Started dragging into a target.
                newTarget.onExited(dragEvent)
                newTarget.onMoved(dragEvent)
                pendingChild?.onEntered(dragEvent)
            }

            newTarget == null && oldTarget != null -> { // Stopped dragging into a target.
                pendingChild?.apply {
                    onExited(dragEvent)
                    onMoved(dragEvent)
                }
                oldTarget.onEntered(dragEvent)
            }

            newTarget != oldTarget -> {
                // Moved into a new target.
                newTarget?.apply {
                    onExited(dragEvent)
                    onMoved(dragEvent)
                }
                oldTarget?.onEntered(dragEvent)
            }

            newTarget != null -> { // Moved over the newTarget
                newTarget.onMoved(dragEvent)
            }

            else -> { // Moved over self (pendingChild)
                pendingChild?.onMoved(dragEvent)
            }
        }
        // Stored after the callbacks so the next move compares against this result.
        activeTarget = newTarget
    }

    override fun onDrop(dragEvent: DragEvent): Boolean {
        // The active descendant takes the drop first; the result is false when neither field is
        // set.
        return activeTarget?.onDrop(dragEvent) ?: pendingChild?.onDrop(dragEvent) ?: false
    }

    override fun onEntered(dragEvent: DragEvent) {
        pendingChild?.onEntered(dragEvent)
        activeTarget?.onEntered(dragEvent)
        // Cleared so the next onMoved runs a fresh search instead of reusing a target already
        // notified.
        activeTarget = null
    }

    override fun onChanged(dragEvent: DragEvent) {
        // pendingChild?.onChanged yields Unit when pendingChild is set, so activeTarget is called
        // only when pendingChild is null; onExited below uses the same rule.
        pendingChild?.onChanged(dragEvent) ?: activeTarget?.onChanged(dragEvent)
    }

    override fun onExited(dragEvent: DragEvent) {
        pendingChild?.onExited(dragEvent) ?: activeTarget?.onExited(dragEvent)
    }

    override fun R1() {
        pendingChild = null
        activeTarget = null
    }

    private fun findDragTarget(dragEvent: DragEvent): DragAndDropModifierNode? {
        var target: DragAndDropModifierNode? = null
        // A detached node returns null without traversing.
        if (node.isAttached) {
            // A mutable holder lets the visitor hand its result back out of the traversal.
            val found = Ref.ObjectRef<DragAndDropTargetNode?>()
            this.traverseDescendants(
                FindDragTargetTraversal(found, this, dragEvent)
            )
            target = found.element
        }
        return target
    }

    class FindDragTargetTraversal(
        private val found: Ref.ObjectRef<DragAndDropTargetNode?>,
        private val node: DragAndDropTargetNode,
        private val event: DragEvent
    ) :
        (DragAndDropTargetNode) -> Traversal {
        override fun invoke(childNode: DragAndDropTargetNode): Traversal {
            // Only nodes registered with the owner's manager count; the first one containing the
            // point stops the walk with CancelTraversal, so earlier traversal order wins.
            if (node.requireOwner().dragAndDropManager.isInterestedNode(childNode)) {
                val isWithinChild = childNode.isInTarget(Offset(event.dragEvent.x, event.dragEvent.y))
                if (isWithinChild) {
                    found.element = childNode
                    return CancelTraversal
                }
            }
            return ContinueTraversal
        }
    }

    class ClearDragTargetTraversal(private val event: DragEvent) :
        (DragAndDropTargetNode) -> Traversal {
        override fun invoke(dropTarget: DragAndDropTargetNode): Traversal {
            // A detached node's whole subtree is skipped and left uncleared.
            if (!dropTarget.node.isAttached) return SkipSubtreeAndContinueTraversal
            // The accepted target gets onDragEnd before the reference to it is dropped.
            dropTarget.pendingChild?.onDragEnd(event)
            dropTarget.pendingChild = null
            dropTarget.activeTarget = null
            return ContinueTraversal
        }
    }
}
