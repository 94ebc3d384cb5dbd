package Ka

import app.binding8.RefreshListBinding

/**
 * Holds only the binding provider. Invoke it each time it is needed rather than caching the
 * result.
 */
internal class RecommendListBindingHolder(requireBinding: () -> RefreshListBinding) {
    val binding: () -> RefreshListBinding = requireBinding
}
