package messaging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the messaging library's dispatcher: delivers a reply sink to the callback for a call id. */
public class MessageDispatcher {
    public final Map<Long, Object> dispatched = new HashMap<>();

    public void dispatch(long id, MethodCallback callback, Object sink) {
        dispatched.put(id, sink);
        if (callback != null) {
            callback.onReply(id, sink);
        }
    }
}
