package futures;

/** Stand-in for AndroidX futures' AbstractFuture.Cancellation, the value a cancelled future holds. */
public final class CancelledValue {
}
