/*
 * Carries a suspended RtmpMessage.Companion.getRtmpMessage call between suspension points, with
 * locals in the L$ and I$ slots, an RtmpChunk in L$2 among them, and the resume point in label.
 */
package app.rtmp.header;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import chunk.RtmpChunk;

@xz.f_2(c = "co.dalleno.rtmp.protocolV2.rtmp.message.RtmpMessage$Companion", f = "RtmpMessage.kt", l = {53, 75, 78}, m = "getRtmpMessage")
public final class RtmpMessageReadContinuation extends xz.d_2 {
    public Object L$0;
    public Object L$1;
    public RtmpChunk L$2;
    public int I$0;
    public Object result;
    public int label;
    public final RtmpMessage.Companion this$0;

    public RtmpMessageReadContinuation(RtmpMessage.Companion companion, vz.d_2<? super RtmpMessageReadContinuation> continuation) {
        super((vz.d_2) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) throws IOException {
        // The value handed back on resumption is saved before getRtmpMessage is re-entered with
        // this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRtmpMessage(0, null, null, this);
    }
}
