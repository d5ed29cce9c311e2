package futures;

/** Stand-in for the value a cancelled future holds. */
public final class CancelledValue {
}
