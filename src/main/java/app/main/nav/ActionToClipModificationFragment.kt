package app.main.nav

import android.os.Bundle
import app.nav.args2.NavDirections
import show.grip.R

data class ActionToClipModificationFragment(val clipId: String) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_to_clip_modification_fragment
    }

    override fun getArguments() = Bundle().also { bundle ->
        bundle.putString("clipId", clipId)
    }
}
