/*
 * Builds the notice categories shown to a user by returning the given categories, plus one extra
 * seller category when the user is a producer.
 */
package notilist

import android.app.Application
import app.model7.AuthUser
import co.dalleno.common.type.UserType
import show.grip.R
import show.grip.domain.model.NoticeCategory
import show.grip.presentation.activity.NoticeFilterViewModel

class ActivityItemsAppender(
        val activity: NoticeFilterViewModel
) : (AuthUser, List<NoticeCategory>) -> List<NoticeCategory> {
    /**
     * A producer gets the "seller" category second. The given list is copied, so each user
     * emission starts from the same categories.
     */
    override fun invoke(
            user: AuthUser,
            categories: List<NoticeCategory>
    ): List<NoticeCategory> {
        val items = ArrayList(categories)
        // Any other user type gets back an unchanged copy. Inserting at index 1 needs at least one
        // category, so an empty list throws IndexOutOfBoundsException.
        if (user.userType == UserType.PRODUCER) {
            // The title, tab name and description are read from the application's resources on
            // each call, while the other three fields are fixed keys.
            items.add(
                1,
                NoticeCategory(
                    activity.getApplication<Application>().getString(R.string.activity_sub_type_seller),
                    "seller",
                    activity.getApplication<Application>().getString(R.string.futr_tab_order_status),
                    activity.getApplication<Application>().getString(R.string.futr_tab_order_status_description),
                    "home",
                    "activity.seller"
                )
            )
        }
        return items
    }
}
