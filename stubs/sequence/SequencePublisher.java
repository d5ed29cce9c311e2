package sequence;

/** Stand-in for a sequence number publisher: publishSequence(publisher) publishes publisher's next number. */
public class SequencePublisher {
    public int sequence;

    public static void publishSequence(SequencePublisher publisher) {
        publisher.sequence++;
    }
}
