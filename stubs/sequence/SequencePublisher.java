package sequence;

/** Stand-in for a sequence number publisher: publishSequence(p) publishes p's next number. */
public class SequencePublisher {
    public int sequence;

    public static void publishSequence(SequencePublisher p) {
        p.sequence++;
    }
}
