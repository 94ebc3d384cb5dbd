/*
 * Shows a frameless dialog whose layout binds a tab strip to a view switcher of review pages, and
 * it closes itself as soon as the fragment-scoped view model publishes a data state. While the
 * view is at least STARTED, tip messages from that view model go to an activity-scoped toast view
 * model. Param is a hand-written Parcelable value object with field-by-field equality. newInstance
 * copies the fields of the args' Param into the arguments bundle as separate keys.
 */
package show.grip.presentation.contentnoticewithqna

import app.ui.flipper.ReviewTabsAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TabBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.touch.CategorySelectionThemedDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.R
import show.grip.domain.model.ContentViewingType
import app.common2.addSystemUiFlags
import tabs.SwitcherController

class TorvaDexWithQnADialogFragment : Hilt_TorvaDexWithQnADialogFragment<TabBinding>() {

    /**
     * Scoped to the host activity, so the toast is shown by state shared with the activity and can
     * outlive this dialog.
     */
    val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Scoped to this fragment, so the dialog's data and tip streams live exactly as long as the
     * fragment.
     */
    private val torvaDexViewModel by viewModels<TorvaDexWithQnADialogViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because onCreateDialog reads it
        // back through theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_ShowGrip_AlertDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)

        // Any emission dismisses the dialog, whatever its value; observing with viewLifecycleOwner
        // stops delivery once the view is destroyed.
        torvaDexViewModel.dataState.observe(viewLifecycleOwner) { dismiss() }

        // Toast messages are only shown while the view is at least STARTED
        torvaDexViewModel.tipFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(commonToastViewModel::showTopPrimaryToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the custom dialog class with the theme set in onCreate instead of the default
        // dialog.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabBinding =
        TabBinding.inflate(inflater, container, false).apply {
            // childFragmentManager nests the tab pages under this dialog, so they are destroyed
            // with it.
            viewSwitcher.adapter = ReviewTabsAdapter(childFragmentManager)
            SwitcherController(tabLayout, viewSwitcher, null).attach()
            setLifecycleOwner(viewLifecycleOwner)
            // The layout's model variable is bound to the view state; with the lifecycle owner set
            // above, the layout can react to its changes.
            model = torvaDexViewModel.viewState
        }

    /**
     * Carries one dialog request; equals, hashCode and toString cover all seven fields.
     */
    class Param(
        val contentId: String,
        val contentOwnerId: String,
        val viewerId: String,
        val contentViewingType: ContentViewingType,
        val isShowQnA: Boolean,
        val isShowTips: Boolean,
        val tipSeq: Long
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (contentId != other.contentId) return false
            if (contentOwnerId != other.contentOwnerId) return false
            if (viewerId != other.viewerId) return false
            if (contentViewingType != other.contentViewingType) return false
            if (isShowQnA != other.isShowQnA) return false
            if (isShowTips != other.isShowTips) return false
            if (tipSeq != other.tipSeq) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields in the same order as equals with a factor of 31, so equal Params
            // get equal hashes.
            var result = contentId.hashCode()
            result = 31 * result + contentOwnerId.hashCode()
            result = 31 * result + viewerId.hashCode()
            result = 31 * result + contentViewingType.hashCode()
            result = 31 * result + isShowQnA.hashCode()
            result = 31 * result + isShowTips.hashCode()
            result = 31 * result + tipSeq.hashCode()
            return result
        }

        override fun toString(): String {
            return "Param(contentId=$contentId, " +
                "contentOwnerId=$contentOwnerId, " +
                "viewerId=$viewerId, " +
                "contentViewingType=$contentViewingType, " +
                "isShowQnA=$isShowQnA, " +
                "isShowTips=$isShowTips, " +
                "tipSeq=$tipSeq" +
                ")"
        }

        /**
         * The write order must exactly match the read order in createFromParcel. The enum is
         * written by its name, and booleans are written as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(this@Param.contentId)
                writeString(this@Param.contentOwnerId)
                writeString(this@Param.viewerId)
                writeString(this@Param.contentViewingType.name)
                writeInt(if (this@Param.isShowQnA) 1 else 0)
                writeInt(if (this@Param.isShowTips) 1 else 0)
                writeLong(this@Param.tipSeq)
            }
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(source: Parcel): Param = with(source) {
                val contentId = readString()!!
                val contentOwnerId = readString()!!
                val viewerId = readString()!!
                // A null string fails at !!, and a name with no matching enum constant makes
                // valueOf throw.
                val contentViewingType = ContentViewingType.valueOf(readString()!!)
                // Any nonzero value reads as true, matching the 1/0 written in writeToParcel.
                val isShowQnA = readInt() != 0
                val isShowTips = readInt() != 0
                val tipSeq = readLong()
                Param(contentId, contentOwnerId, viewerId, contentViewingType, isShowQnA, isShowTips, tipSeq)
            }

            override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The arguments hold each field under its own string key rather than a Parcelable Param,
         * so readers must use these exact keys. contentViewingType is stored as an enum, which
         * bundleOf puts as a Serializable.
         */
        fun newInstance(args: TorvaDexWithQnADialogArgs): TorvaDexWithQnADialogFragment {
            val fragment = TorvaDexWithQnADialogFragment()
            val param = args.param
            fragment.arguments = bundleOf(
                "contentId" to param.contentId,
                "contentOwnerId" to param.contentOwnerId,
                "viewerId" to param.viewerId,
                "contentViewingType" to param.contentViewingType,
                "isShowQnA" to param.isShowQnA,
                "isShowTips" to args.param.isShowTips,
                "tipSeq" to args.param.tipSeq
            )
            return fragment
        }
    }
}
