/*
 * Uses one Object field in two roles: the no-argument constructor makes it a 10240-byte
 * little-endian ByteBuffer written by a(byte) and resized or cleared by b(int), while the Object
 * constructor stores a Uri that then(Task) copies. A successful App Check task sets the copy's
 * fragment to fac= plus the token; a failed task is only logged, leaving the URI unchanged.
 */
package app.recaptcha;

import android.net.Uri;
import android.util.Log;

import com.github.penfeizhou.animation.io.d_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import appcheck.TokenResult;

import auth.RecaptchaState;

/*
 * Serves both as a little-endian byte buffer writer and as the App Check
 * continuation that adds the token to the reCAPTCHA URI.
 */
public class RecaptchaUriContinuation implements d_2, Continuation {
    /**
     * Each instance uses it for one role only; calling the ByteBuffer methods on a Uri, or the
     * reverse, fails with ClassCastException.
     */
    public Object uri;

    public RecaptchaUriContinuation(Object obj) {
        this.uri = obj;
    }

    public RecaptchaUriContinuation() {
        b(10240);
    }

    /**
     * Leaves the buffer null, so b(int) must run before a(byte).
     */
    public RecaptchaUriContinuation(int i) {}

    public void a(byte b) {
        ((ByteBuffer) this.uri).put(b);
    }

    public void b(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.uri;
        // Reuses the buffer when it is big enough, e.g. b(4096) after the default 10240 only
        // clears it, while b(20000) allocates a new one.
        if (byteBuffer == null || i > byteBuffer.capacity()) {
            ByteBuffer allocate = ByteBuffer.allocate(i);
            this.uri = allocate;
            allocate.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((ByteBuffer) this.uri).clear();
    }

    @Override
    public Object then(Task task) {
        RecaptchaState state = RecaptchaActivity.c;
        Uri.Builder buildUpon = ((Uri) this.uri).buildUpon();
        if (task.isSuccessful()) {
            TokenResult tokenResult = (TokenResult) task.getResult();
            if (tokenResult.getError() != null) {
                StringBuilder sb = new StringBuilder("Error getting App Check token; using placeholder token instead. Error: ");
                sb.append(tokenResult.getError());
                Log.w("RecaptchaActivity", sb.toString());
            }
            StringBuilder sb2 = new StringBuilder("fac=");
            sb2.append(tokenResult.getToken());
            buildUpon.fragment(sb2.toString());
        } else {
            StringBuilder sb3 = new StringBuilder("Unexpected error getting App Check token: ");
            sb3.append(task.getException().getMessage());
            Log.e("RecaptchaActivity", sb3.toString());
        }
        return buildUpon.build();
    }
}
