package androidx.lifecycle;

/** Stand-in: AndroidX's LiveData observer. */
public interface Observer<T> {
    void onChanged(T value);
}
