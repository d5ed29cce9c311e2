package messaging;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the messaging library's method callback: keeps the sink it was given for each call id. */
public class MethodCallback {
    public final Map<Long, Object> replies = new LinkedHashMap<>();

    public void onReply(long id, Object sink) {
        replies.put(id, sink);
    }
}
