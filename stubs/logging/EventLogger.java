package logging;

import backends.BackendFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import scheduling.Scheduler;

/** Stand-in for the transport runtime's event scheduler: backend factories by name, the scheduler (running tasks at once unless set), and the logger for warnings. */
public class EventLogger {
    public static final Logger logger = Logger.getLogger("EventLogger");
    public final Map<String, BackendFactory> backendRegistry = new HashMap<>();
    public Scheduler scheduler = new Scheduler(Runnable::run);
}
