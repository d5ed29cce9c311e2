package transport;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the transport runtime's creation context that a backend is made from: the events delivered to its destination. */
public class TransportPayload {
    public final List<TransportEvent> delivered = new ArrayList<>();
}
