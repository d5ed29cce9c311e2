package sequence;

/** Stand-in for a sequence publisher: publishes the next number. */
public class SequencePublisher {
    public int sequence;
    public static void publishSequence(SequencePublisher p) { p.sequence++; }
}
