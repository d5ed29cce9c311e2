package messaging;

/** Stand-in for the messaging library's dispatcher: delivers a reply sink to the callback for a call id. */
public class MessageDispatcher {
    public void dispatch(long id, MethodCallback callback, Object sink) {
        if (callback != null) {
            callback.onReply(id, sink);
        }
    }
}
