/*
 * Keeps the state of a suspended RtmpHeader.Companion.readHeader call: the L$ and I$ slots hold
 * its locals across suspension points, label records where to resume, and result stores the value
 * delivered on resumption.
 */
package app.rtmp.header;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

@xz.f_2(c = "co.dalleno.rtmp.protocolV2.rtmp.message.RtmpHeader$Companion", f = "RtmpHeader.kt", l = {47, 55, 56, 57, 58, 61, 69, 70, 71, 74, 84, 87, 100}, m = "readHeader")
public final class RtmpHeaderReadContinuation extends xz.d_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final RtmpHeader.Companion this$0;

    public RtmpHeaderReadContinuation(RtmpHeader.Companion companion, vz.d_2<? super RtmpHeaderReadContinuation> continuation) {
        super((vz.d_2) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) throws IOException {
        this.result = obj;
        // The sign bit of label marks this call as a resumption rather than a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readHeader(0, null, null, this);
    }
}
