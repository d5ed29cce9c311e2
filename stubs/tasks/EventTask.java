package tasks;

import java.util.function.Consumer;
import logging.EventLogger;
import transport.TransportEvent;

/** Stand-in for the transport runtime's scheduled send: run sends the event through the backend (logger and kind are not needed for that). */
public class EventTask implements Runnable {
    private final TransportEvent event;
    private final Consumer<TransportEvent> backend;

    public EventTask(EventLogger logger, TransportEvent event, Consumer<TransportEvent> backend, int kind) {
        this.event = event;
        this.backend = backend;
    }

    @Override
    public void run() {
        backend.accept(event);
    }
}
