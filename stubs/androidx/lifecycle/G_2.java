package androidx.lifecycle;

/** Stand-in: AndroidX's MutableLiveData. */
public class G_2<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
