/*
 * Carries one request code and its payload for the renderer's request handler.
 */
package app.render2;

import glfilter.RenderPayload;

public final class RenderRequest {
    public int code;
    public RenderPayload payload;

    public RenderRequest() {
    }

    public RenderRequest(int i) {
    }
}
