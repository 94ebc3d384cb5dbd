/*
 * Visits target nodes at the start of a drag session and asks each one, through targetFinder, for
 * the target it accepts. The answer is stored as the node's pendingChild, and the shared boolean
 * records whether any node accepted. Detached nodes and their subtrees are skipped.
 */
package draganddrop

import kotlin.jvm.internal.Ref
import nodes.Traversal
import nodes.Traversal.ContinueTraversal
import nodes.Traversal.SkipSubtreeAndContinueTraversal
import nodes.requireOwner

class DragTargetFinder(
    private val _dragEvent: DragEvent,
    private val _dragTarget: DragAndDropTargetNode,
    private val found: Ref.BooleanRef
) :
    (DragAndDropTargetNode) -> Traversal {
    override fun invoke(dragTarget: DragAndDropTargetNode): Traversal {
        if (!dragTarget.isAttached) return SkipSubtreeAndContinueTraversal
        // Throws IllegalStateException if a previous session left pendingChild set, so it must be
        // cleared by onDragEnd or R1 first.
        check(dragTarget.pendingChild == null) {
            "DragAndDropTarget self reference must be null at the start of a drag and drop session"
        }
        dragTarget.pendingChild = dragTarget.targetFinder(_dragEvent)
        if (dragTarget.pendingChild != null) {
            // Only nodes that accepted are registered, and FindDragTargetTraversal later considers
            // only registered nodes.
            _dragTarget.requireOwner().dragAndDropManager.registerNodeInterest(dragTarget)
        }
        // An OR keeps true once set, e.g. nodes answering null, a target, null leave it true.
        found.element = found.element || dragTarget.pendingChild != null
        return ContinueTraversal
    }
}
