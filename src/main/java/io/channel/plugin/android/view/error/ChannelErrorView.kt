/*
 * Shows an error screen whose image, title, optional description and refresh button all come from
 * one State value. setState first picks the image or the channel avatar, then sets the texts, then
 * sets whether the refresh button is visible. For InvalidAccess it reads the current channel from
 * ChannelStore at call time, so calling setState again picks up a channel that has since loaded.
 * The refresh listener is kept apart from the state and stays attached when the state changes.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.databinding.ChViewChannelErrorBinding
import com.dordavel.channel.plugin.android.store.ChannelStore

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.text.TextSpec

class ChannelErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelErrorBinding>(context, attrs, defStyleAttr) {
    
    override fun initBinding() = ChViewChannelErrorBinding.inflate(LayoutInflater.from(context), this, true)
    
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW
    
    init {
        // Starts in Default, so the view never shows empty text before a caller picks a state.
        setState(State.Default)
    }
    
    fun setState(state: State) {
        resolveErrorImage(state)

        binding.chTextChannelErrorTitle.text = state.titleTextSpec.getText(context)
        
        // A description hidden by an earlier state, such as UnAvailableChannel, must be made
        // visible again when a later state like Default has one.
        when (val spec = state.descriptionTextSpec) {
            null -> {
                binding.chTextChannelErrorDescription.isVisible = false
            }
            else -> {
                binding.chTextChannelErrorDescription.isVisible = true
                binding.chTextChannelErrorDescription.text = spec.getText(context)
            }
        }
        binding.chButtonChannelErrorRefresh.isVisible = state.showRefreshButton
    }
    
    fun setOnRefreshClickListener(listener: (() -> Unit)?) {
        // The wrapper is attached even for a null listener, so the button stays clickable and a
        // click then does nothing.
        binding.chButtonChannelErrorRefresh.setOnClickListener { listener?.invoke() }
    }
    
    private fun resolveErrorImage(state: State) {
        when (state) {
            State.UnAvailableChannel,
            State.CannotUseServiceTemporary,
            State.Default -> {
                binding.chImageChannelError.isVisible = true
                binding.chAvatarChannelError.isVisible = false
            }
            State.InvalidAccess -> {
                // Show the channel avatar when a channel is known, otherwise the generic error image
                val channel = ChannelStore.get().channelState.get()
                // Both visibilities come from the same channel read, so exactly one of the image
                // and the avatar is shown.
                binding.chImageChannelError.isVisible = channel == null
                binding.chAvatarChannelError.apply {
                    isVisible = channel != null
                    channel?.let { set(it) }
                }
            }
        }
    }
    
    /**
     * Each constant pairs translation keys with a button flag; only CannotUseServiceTemporary and
     * Default offer a refresh.
     */
    enum class State(
        val titleTextSpec: TextSpec,
        val descriptionTextSpec: TextSpec?,
        val showRefreshButton: Boolean
    ) {
        UnAvailableChannel(
            TextSpec.Translate("ch.error.channel_unavailable.title"),
            null,
            false
        ),
        InvalidAccess(
            TextSpec.Translate("ch.error.default.title"),
            TextSpec.Translate("ch.error.unavailable.description"),
            false
        ),
        CannotUseServiceTemporary(
            TextSpec.Translate("ch.error.server.title"),
            TextSpec.Translate("ch.error.description"),
            true
        ),
        Default(
            TextSpec.Translate("ch.error.default.title"),
            TextSpec.Translate("ch.error.description"),
            true
        ),
    }
}
