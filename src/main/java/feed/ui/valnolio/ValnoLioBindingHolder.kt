package feed.ui.valnolio

import app.binding8.ProductVideoCardBinding

/**
 * The binding is fetched on demand through the supplier each time.
 */
class ValnoLioBindingHolder(val requireBinding: () -> ProductVideoCardBinding
)
