package androidx.concurrent.futures;

/** Stand-in for AndroidX's future completer: b settles it with a value, d with an error; only the first settles. */
public class k_2 {
    public boolean settled;
    public Object value;
    public Throwable error;

    public void b(Object value) {
        if (!settled) {
            settled = true;
            this.value = value;
        }
    }

    public void d(Throwable error) {
        if (!settled) {
            settled = true;
            this.error = error;
        }
    }
}
