/*
 * Hosts the gifticon list screen: a titled toolbar whose icon closes the activity, and a
 * GifticonListFragment placed in the container. Callers launch it through startActivity, or take
 * the Intent from makeStartActivityIntent and start it themselves.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityGifticonListBinding
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class GifticonListActivity : DestroyableAppCompatActivity() {
    override val welveViaActivityTag: WelveViaActivityTag =
        WelveViaActivityTag.GIFTICON_LIST
    override val welveViaPage: Page = Page.Unknown

    private lateinit var binding: BstActivityGifticonListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityGifticonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setTitle(R.string.bst_gifticon_title)
        binding.toolbar.setIconOnClickListener {
            finish()
        }

        // After a configuration change the fragment manager already holds the fragment under TAG,
        // so that instance is reused; on first launch a new one is created.
        val fragment = supportFragmentManager.findFragmentByTag(TAG) ?: GifticonListFragment()
        // replace leaves only this fragment in containerView and tags it, so the lookup above
        // finds it after recreation.
        supportFragmentManager.commit {
            replace(
                R.id.containerView,
                fragment,
                TAG
            )
        }
    }

    companion object {
        private const val TAG = "GifticonListFragment"

        @JvmStatic
        fun startActivity(context: Context) {
            val destinationIntent = makeStartActivityIntent(context)
            context.startActivity(destinationIntent)
        }

        /**
         * Builds an explicit Intent with no extras, because the list screen takes no arguments.
         */
        @JvmStatic
        fun makeStartActivityIntent(
            context: Context
        ): Intent =
            Intent(context, GifticonListActivity::class.java)
    }
}
