package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Stand-in: AndroidX LiveData: an observer added forever gets the current and each new value until removed. */
public abstract class LiveData<T> {
    private boolean hasValue;
    private T data;
    private final LinkedHashSet<Observer<? super T>> observers = new LinkedHashSet<>();

    public void observeForever(Observer<? super T> observer) {
        if (observers.add(observer) && hasValue) {
            observer.onChanged(data);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    /**
     * Unlike LiveData, there is no main-thread check here.
     */
    protected void setValue(T value) {
        hasValue = true;
        data = value;
        new ArrayList<>(observers).forEach(o -> o.onChanged(value));
    }
}
