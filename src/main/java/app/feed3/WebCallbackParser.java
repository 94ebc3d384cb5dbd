/*
 * Callable that parses a JSON string into WebCallbackData with GsonHolder.gson, passes a message
 * containing the result to a logger, and returns the result.
 */
package app.feed3;

import app.json.GsonHolder;
import java.util.concurrent.Callable;
import show.grip.domain.model.WebCallbackData;

public final class WebCallbackParser implements Callable {
   public final String $json;

   public WebCallbackParser(String json) {
      super();
      this.$json = json;
   }

   @Override
   public final Object call() {
      // Gson's fromJson returns null for null or empty input; that null is then written as "null"
      // in the message and returned.
      WebCallbackData data = GsonHolder.gson.fromJson(this.$json, WebCallbackData.class);
      kN.a_2.a_3 logger = kN.a_2.a;
      logger.k("WebRepositoryImpl");
      StringBuilder message = new StringBuilder();
      message.append("webCallbackData : ");
      message.append(data);
      logger.a(message.toString());
      return data;
   }
}
