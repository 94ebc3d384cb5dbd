/*
 * A no-argument action that asks the campaign activity's view model to act on the attendance
 * campaign's action URL, which is read when the action runs.
 */
package campaign.ui

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity

class AttendanceActionAction(
    private val activity: CampaignActivity,
    private val attendance: CampaignType.Attendance
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.actionCampaign(attendance.component.action.actionUrl)
    }
}
