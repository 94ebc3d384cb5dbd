package app.shorts.tag2

import tag.shorts.adapter.TagShortsListAdapter
import tagbinding.TagShortsListBinding

/**
 * View Binding 공급자와 쇼츠 어댑터를 보유하는 컨테이너.
 */
class TagShortsListBindingDeps(
    requireBinding: () -> TagShortsListBinding,
    val shortsAdapter: TagShortsListAdapter,
) {
    /**
     * Stored as a supplier so the binding is read at call time; the adapter is held directly.
     */
    val bindingProvider: () -> TagShortsListBinding = requireBinding
}
