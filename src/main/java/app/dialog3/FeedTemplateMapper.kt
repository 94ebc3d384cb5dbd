/*
 * Converts the feed parameters of a web callback into a Kakao SDK FeedTemplate, paired with an
 * optional Referrer taken from the callback's server arguments. Only the Feed variant produces
 * output. Its content, the content's link and each button are copied field by field into the SDK's
 * Content, Link and Button models. Unknown parameters map to null.
 */
package app.dialog3

import app.convert.Mapper
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import show.grip.domain.model.Referrer
import show.grip.domain.model.SendKakaoLinkWebCallbackData

class FeedTemplateMapper : Mapper<SendKakaoLinkWebCallbackData.Param, Pair<FeedTemplate, Referrer?>?> {
  override fun map(from: SendKakaoLinkWebCallbackData.Param): Pair<FeedTemplate, Referrer?>? {
    return when (from) {
      is SendKakaoLinkWebCallbackData.Param.Feed -> {
        val feedContent = from.content

        val title = feedContent.title
        val description = feedContent.description
        val imageUrl = feedContent.imageUrl
        val imageWidth = feedContent.imageWidth
        val imageHeight = feedContent.imageHeight

        val feedLink = feedContent.link
        val webUrl = feedLink.webUrl
        val mobileWebUrl = feedLink.mobileWebUrl
        val templateLink = Link(webUrl, mobileWebUrl)

        val templateContent = Content(
          title = title,
          imageUrl = imageUrl,
          link = templateLink,
          description = description,
          imageWidth = imageWidth,
          imageHeight = imageHeight
        )

        // Buttons keep the order of from.buttons, and an empty list gives a template with no
        // buttons.
        val templateButtons = from.buttons.map { feedButton ->
          val buttonTitle = feedButton.title
          val buttonLink = feedButton.link
          val buttonWebUrl = buttonLink.webUrl
          val buttonMobileWebUrl = buttonLink.mobileWebUrl
          val buttonTemplateLink = Link(buttonWebUrl, buttonMobileWebUrl)
          Button(buttonTitle, buttonTemplateLink)
        }

        val feedTemplate = FeedTemplate(
          content = templateContent,
          buttons = templateButtons
        )

        // The Referrer stays null when the callback has no server arguments, so callers must
        // accept a template without a referrer.
        val callbackArgs = from.serverCallbackArgs?.let {
          Referrer.Raw(
            it.referrerType,
            it.referrerId,
          )
        }

        feedTemplate to callbackArgs
      }
      is SendKakaoLinkWebCallbackData.Param.UnknownParam -> {
        // Unrecognized parameters give null rather than throwing, so the caller receives no
        // template to send.
        null
      }
    }
  }
}
