/*
 * Singleton logger that discards every message and returns false from each boolean query it
 * overrides. Its name "NOP" is what the readResolve it inherits from SerializableLogger passes on
 * when an instance is deserialized.
 */
package app.logging3;

public final class NopLogger extends SerializableLogger {
    /**
     * Shared instance that DelegatingLogger returns when no delegate is set and its async flag is
     * true.
     */
    public static final NopLogger INSTANCE = new NopLogger();
    private static final long serialVersionUID = -517220405410904473L;

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final void c(String msg) {
    }

    @Override
    public final void h(String format, Throwable t) {
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final void k(String msg) {
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final void l(String msg) {
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final void f(String message, Integer result, Object statusCode) {
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final void i(Object cause, String message) {
    }

    @Override
    public final void g(String msg, mF.c_2 marker) {
    }
}
