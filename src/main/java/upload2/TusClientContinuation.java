/*
 * Holds the saved state of a suspended TusConnector call: fields keep the connector, headers,
 * metadata, URL and requests across suspension, and invokeSuspend stores the resumed result and
 * re-enters TusConnector.sendRequest with this object.
 */
package upload2;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import upload.tus.TusHttpRequest;

@DebugMetadata(
    c = "co.dalleno.upload.data.source.remote.tus.connector.TusConnector",
    f = "TusConnector.kt",
    l = {75},
    m = "createTusClient")
public final class TusClientContinuation extends ContinuationImpl {
  public Object result;

  public TusConnector savedConnector;

  public LinkedHashMap headers;

  public LinkedHashMap metadata;

  public String url;

  public TusHttpRequest request;

  public TusHttpRequest currentRequest;

  public LinkedHashMap extraHeaders;

  public int line;

  public final TusConnector connector;

  public TusClientContinuation(TusConnector connector, Continuation<? super TusClientContinuation> completion) {
    super((Continuation)completion);
    this.connector = connector;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // Setting the sign bit of line marks this continuation as resuming, so the re-entered function
    // reuses its saved fields.
    this.line |= Integer.MIN_VALUE;
    return TusConnector.sendRequest(this.connector, null, this);
  }
}
