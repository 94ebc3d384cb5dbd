/*
 * Fills the switch rows of one expanded settings binding with title and description strings and
 * turns on the containers a user type unlocks. show writes the rows every user gets first and
 * returns early for guests, so the later blocks build on each other: influencers pass through the
 * non-guest block before their own. Nothing here is hidden again, so calling show with a narrower
 * user type on a binding already shown for a wider one leaves the wider rows visible.
 */
package co.dalleno.notification.ui.settings.user.view.fragment

import android.view.View
import app.ui.binding7.ExpandedSettingsBinding
import app.ui.binding7.SwitchRowBinding
import co.dalleno.common.type.UserType
import co.dalleno.notification.R

/**
 * Lays out the sections a user type sees: guests only the marketing rows; other users also the
 * live section and the shopping, cart and notice rows; influencers also the influencer section.
 */
internal class NotificationSettingsSectionsAggregator {

    /**
     * Meant to run on a freshly bound view; it only writes text and visibility, and the class
     * keeps no state between calls.
     */
    fun show(binding: ExpandedSettingsBinding, userType: UserType) {
        binding.eighthRow.text(R.string.notification_settings_marketing_title, R.string.notification_settings_marketing_description)
        binding.ninthRow.text(R.string.notification_settings_night_title, R.string.notification_settings_night_description)
        // Guests stop here with only the marketing and night rows filled; optionsList2 and every
        // row below keep the visibility the layout gave them.
        if (userType == UserType.GUEST) {
            return
        }
        binding.optionsList2.visibility = View.VISIBLE
        binding.seventhRow.text(R.string.notification_settings_live_title, R.string.notification_settings_live_description)
        binding.eleventhRow.text(R.string.notification_settings_vod_title, R.string.notification_settings_vod_description)
        binding.fourteenthRow.text(R.string.notification_settings_story_title, R.string.notification_settings_story_description)
        binding.fifteenthRow.text(R.string.notification_settings_wish_title, R.string.notification_settings_wish_description)
        binding.fifthRow.text(R.string.notification_settings_keyword_title, R.string.notification_settings_keyword_description)
        // The shopping, cart and notice rows get their own visibility set to VISIBLE here, not
        // only their text.
        binding.thirteenthRow.root.visibility = View.VISIBLE
        binding.firstRow.root.visibility = View.VISIBLE
        binding.tenthRow.root.visibility = View.VISIBLE
        binding.thirteenthRow.text(R.string.notification_settings_shopping_title, R.string.notification_settings_shopping_description)
        binding.firstRow.text(R.string.notification_settings_cart_title, R.string.notification_settings_cart_description)
        // The notice row has a title only.
        binding.tenthRow.labelText.setText(R.string.notification_settings_notice_title)
        // GONE rather than INVISIBLE, so the row collapses to the height of its title instead of
        // keeping an empty description line.
        binding.tenthRow.descriptionText.visibility = View.GONE
        // Checked only after the guest return, so a guest never reaches this block whatever
        // isInfluencer says.
        if (userType.isInfluencer) {
            binding.optionsList.visibility = View.VISIBLE
            binding.thirdRow.text(R.string.notification_settings_follow_title, R.string.notification_settings_follow_description)
            binding.secondRow.text(R.string.notification_settings_comment_title, R.string.notification_settings_comment_description)
            binding.sixthRow.text(R.string.notification_settings_like_title, R.string.notification_settings_like_description)
            binding.fourthRow.text(R.string.notification_settings_inquiry_title, R.string.notification_settings_inquiry_description)
            binding.twelfthRow.text(R.string.notification_settings_review_title, R.string.notification_settings_review_description)
        }
    }

    /**
     * Both arguments are string resource ids, looked up by setText(Int), so each must name an
     * existing string.
     */
    private fun SwitchRowBinding.text(title: Int, description: Int) {
        labelText.setText(title)
        descriptionText.setText(description)
    }
}
