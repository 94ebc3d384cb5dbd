package app.click2

import show.grip.R
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding5.VideoItemBinding
import androidx.core.content.ContextCompat
import app.factory.BindingViewHolder
import app.math.LogAccumulators
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.bumptech.glide.Glide
import feed.shorts.model.FeedShortsListItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrDefault

// Элемент списка шортсов в ленте
class FeedShortsListViewHolder(
    val binding: VideoItemBinding,
    onClickShorts: (Int, String, String?, String, String, Int) -> Unit,
    onClickShortsProduct: (Int, String, String?, String, String, Int) -> Unit
) : BindingViewHolder<FeedShortsListItem>(binding.root) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Лямбда короткой видеоклика
    val onShortsClick: Function6<
            Int, // позиция
            String, // id шортса
            String?, // id товара
            String, // ссылка на обложку
            String, // id ленты
            Int, // время воспроизведения в секундах
            Unit> =
        onClickShorts

    // Лямбда для кликов по продуктам
    val onProductClick: Function6<
            Int, // позиция
            String, // id шортса
            String?, // id товара
            String, // ссылка на обложку
            String, // id ленты
            Int, // время воспроизведения в секундах
            Unit
            > =
        onClickShortsProduct

    /**
     * Holders are recycled, so every view state and listener set here must be reset on each bind,
     * including the empty cases.
     */
    override fun onBind(item: FeedShortsListItem): Unit =
        with(binding) {
            val shortsId = item.shortsId
            val product = item.product
            val productUrl = product?.productId
            val shortsUrl = item.coverUrl
            val feedId = item.feedId
            coveredCorner.setOnClickListener(
                ActionClickListener(this@FeedShortsListViewHolder, shortsId, productUrl, shortsUrl, feedId)
            )
            coveredPlayer.apply {
                // A blank cover clears the image so a recycled holder does not keep showing the
                // previous item's cover; otherwise its 450x675 variant is loaded.
                bind(shortsUrl)
                autoPlayLogType = LogAccumulators.LogTarget.ShortsTarget(shortsId)
                videoUrls = listOf(item.playbackUrl)
                // Автовоспроизведение, пока экран в состоянии RESUMED
                scope.launch {
                    // The block runs again every time the lifecycle re-enters RESUMED, so the
                    // autoplay flag is reapplied after each resume.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        coveredPlayer.playWhenReady = item.autoPlayEnabled
                    }
                }
            }
            // Заголовок
            captionTop.text = item.title

            // Имя пользователя
            captionProfile.text = item.userName

            // Шорты аватар пользователя ленты
            val profileUrl = item.profileUrl
            imageProfile.apply {
                // A blank profile URL falls back to the placeholder drawable instead of loading a
                // bare postfix.
                if (profileUrl.isBlank())
                    setImageDrawable(ContextCompat.getDrawable(this@FeedShortsListViewHolder.context, R.drawable.noimg_180))
                else
                    with(Glide.with(this@FeedShortsListViewHolder.context)) {
                        load(profileUrl + ImageType.F_W130_H130.postfix)
                            .into(imageProfile)
                    }
            }

            // Товар, привязанный к шортсу
            if (product == null) {
                // Товара нет
                overlayViews.visibility = View.GONE
                captionStatus.visibility = View.VISIBLE
                // The click listener is cleared so a recycled holder without a product cannot fire
                // the previous item's product click.
                videoContainer.setOnClickListener(null)
            } else {
                overlayViews.visibility = View.VISIBLE
                captionStatus.visibility = View.GONE
                // Название товара
                captionMiddle.text = product.name
                // Цена товара
                captionBottom.text = product.price
                // Изображение товара
                with(Glide.with(context)) {
                    load(product.imageUrl + ImageType.F_W130_H130.postfix)
                        .into(imageThumbnail)
                }
                // Клик по товару передаёт текущее время воспроизведения
                scope.launch {
                    // Текущая позиция воспроизведения
                    val time = binding.coveredPlayer.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress()).position
                    // The time is read once when this coroutine runs, not at click time. The click
                    // therefore reports that earlier position, truncated to seconds, for example
                    // 65900 ms gives 65.
                    videoContainer.setOnClickListener(
                        IndexedClickListener(
                            this@FeedShortsListViewHolder,
                            shortsId,
                            product,
                            shortsUrl,
                            feedId,
                            ((time / 1000L).toInt())
                        )
                    )
                }
            }
        }
}
