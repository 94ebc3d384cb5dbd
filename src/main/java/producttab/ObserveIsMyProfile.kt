package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import co.dalleno.user.data.local.source.model.MyUserEntity

suspend fun ProductTabViewModel.observeIsMyProfile(user: MyUserEntity) {
    // "my.store" when the signed-in user is the profile being viewed, otherwise "profile".
    sourceName = if (user.userId == userId) "my.store" else "profile"
}
