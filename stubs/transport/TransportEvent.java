package transport;

/** Stand-in for the transport runtime's event: the name of the backend it goes to. */
public class TransportEvent {
    public final String backend;

    public TransportEvent(String backend) {
        this.backend = backend;
    }
}
