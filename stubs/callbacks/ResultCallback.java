package callbacks;

/** Stand-in for the transport runtime's schedule callback: completes with null, or with the error. */
public interface ResultCallback {
    void complete(Exception error);
}
