/*
 * Turns a text value into a "broadcast" analytics log entry. Each invoke casts its argument to a
 * String, builds an AnalyticsEvent that carries that text, the current value of the view model's
 * lastSelectedProductId and the VIDEO_LIVE content code, then logs it through the view model's
 * logger together with the stored messageId and userId. It returns Unit.INSTANCE.
 */
package app.handlers;

import analytics.AnalyticsEvent;
import analytics.LogEvent;
import app.analytics2.GripLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reactive.BehaviorSubject2;
import show.grip.domain.model.ContentType;
import show.grip.presentation.galnoto.GalnoToViewModel;

public final class ChatInputInvoker implements Function1 {
	public final GalnoToViewModel galnoToViewModel;
	public final String messageId;
	public final String userId;
	public final AnalyticsEvent options;

	public ChatInputInvoker(GalnoToViewModel galnoToViewModel,
	                        String messageId,
	                        String userId,
	                        AnalyticsEvent options) {
		this.galnoToViewModel = galnoToViewModel;
		this.messageId = messageId;
		this.userId = userId;
		this.options = options;
	}

	@Override
	public final Object invoke(Object p1) {
		// Any argument that is not a String (null aside) fails here with a ClassCastException,
		// before anything is logged.
		String message = (String) p1;
		GalnoToViewModel viewModel = galnoToViewModel;
		GripLogger liveLogLogger = viewModel.logger;
		AnalyticsEvent analyticsEvent = options;
		BehaviorSubject2<String> lastSelectedProductId = viewModel.lastSelectedProductId;
		AnalyticsEvent analyticsEvent2;
		// With options present, the event is derived from them through copy$default with the same
		// three values; without options, a new event holds only those values and null everywhere
		// else. Both branches pass the same trailing -1 and 4194292.
		if (analyticsEvent != null) {
			analyticsEvent2 = AnalyticsEvent.copy$default(analyticsEvent,
					null,
					null,
					null,
					null,
					null,
					message,
					(String) lastSelectedProductId.getValue(),
					ContentType.VIDEO_LIVE.getCode(),
					-1,
					4194292);
		} else {
			analyticsEvent2 = new AnalyticsEvent(null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					message,
					(String) lastSelectedProductId.getValue(),
					null,
					ContentType.VIDEO_LIVE.getCode(),
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					-1,
					4194292);
		}
		// The product id was read once above, so a later change to lastSelectedProductId does not
		// affect this entry.
		liveLogLogger.log(new LogEvent("broadcast",
				messageId,
				userId,
				analyticsEvent2));
		return Unit.INSTANCE;
	}
}
