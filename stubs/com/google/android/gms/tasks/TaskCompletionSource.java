package com.google.android.gms.tasks;

/** Stand-in for Play services' task completion source: keeps the result or the exception it is completed with. */
public class TaskCompletionSource<T> {
    public T result;
    public Exception exception;
    public boolean complete;

    /**
     * Completing twice overwrites here; Play services throws.
     */
    public void setResult(T result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
