/*
 * Hosts one child fragment in R.id.content and swaps it when this page's menu visibility changes.
 * While the page is visible, clip, live and live VOD content each get their own player fragment,
 * built from the same ContentParam. In every other case, including a hidden page, a
 * BlurImageFragment shows the cover URL. The child fragment manager keeps the child across view
 * recreation, so a child is only created when none is there.
 */
package show.grip.presentation.contentplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import clip.ClipFragmentArgs
import app.content.mapping.BlurImageFragmentArgs
import app.content.mapping.ContentFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import app.live.callbacks.LiveFragmentArgs
import show.grip.domain.model.ContentType
import show.grip.presentation.R
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.vod.VodFragment
import app.garvilio.ContentFragmentArgs as VodFragmentArgs

@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment() {

    private val argsLazy by navArgs<ContentFragmentArgs>()
    /**
     * Starts false, so a newly created view shows the cover until the page is reported visible.
     */
    private var menuVisible: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A child restored by the child fragment manager is kept, so the player is not replaced on
        // recreation.
        if (childFragmentManager.findFragmentById(R.id.content) == null) {
            replaceContentFragment()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // Calls made before the fragment is added leave this flag unchanged, so the first view
        // still uses the old value.
        val menuVisibleChanged = this.menuVisible != menuVisible
        // For example, a visible VIDEO_CLIP page going from false to true swaps the cover for
        // ClipFragment, and going back to false restores the cover.
        if (isAdded && menuVisibleChanged) {
            this.menuVisible = menuVisible
            replaceContentFragment()
        }
    }

    private fun replaceContentFragment() {
        val contentKeyWithCover = argsLazy.contentParam.contentKeyWithCover
        childFragmentManager.commit {
            // Each player branch needs the page to be visible; any other content type falls
            // through to the cover image.
            val fragment = if (menuVisible && contentKeyWithCover.contentType == ContentType.VIDEO_CLIP) {
                val args = ClipFragmentArgs(argsLazy.contentParam)
                ClipFragment.Factory.newInstance(args)
            } else if (menuVisible && contentKeyWithCover.contentType == ContentType.VIDEO_LIVE) {
                val args = LiveFragmentArgs(argsLazy.contentParam)
                LiveFragment.LiveFragmentFactory.newInstance(args)
            } else if (menuVisible && contentKeyWithCover.contentType == ContentType.VIDEO_LIVE_VOD) {
                val args = VodFragmentArgs(argsLazy.contentParam)
                VodFragment.Factory.newInstance(args)
            } else {
                val args = BlurImageFragmentArgs(contentKeyWithCover.coverUrl)
                BlurImageFragment().apply {
                    arguments = args.toBundle()
                }
            }
            replace(R.id.content, fragment)
        }
    }
}
