package show.grip.presentation

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.PanelBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperImplTest {

    @Test
    fun dataBindingUtilInflatesAPresentationLayoutIntoItsBindingWithItsViews() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Grip)

        val binding = DataBindingUtil.inflate<PanelBinding>(
            LayoutInflater.from(context), R.layout.auction_start_dialog_view, null, false
        )

        assertNotNull(binding)
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
        listOf(
            binding.inputField, binding.iconButton, binding.searchField, binding.contentLayout,
            binding.titleText, binding.primaryButton, binding.secondaryButton, binding.roundedLayout
        ).forEach { assertNotNull(it) }
    }
}
