package app.threadlocal;

public final class ThreadLocalPool {
    public static final int ZERO = 0;

    static {
        // Allocates four ThreadLocal instances without keeping a reference to them.
        ThreadLocal[] arr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            arr[i] = new ThreadLocal();
        }
    }
}
