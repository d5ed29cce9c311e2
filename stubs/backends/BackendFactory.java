package backends;

import java.util.function.Consumer;
import transport.TransportEvent;
import transport.TransportPayload;

/** Stand-in for the transport runtime's backend factory, registered under a backend name: create makes a backend that delivers the events sent through it to the payload. */
public class BackendFactory {
    public Consumer<TransportEvent> create(TransportPayload payload) {
        return payload.delivered::add;
    }
}
