package channels;

/** Stand-in for a channel's incoming request: its message. */
public class ChannelRequest {
    public final Object message;

    public ChannelRequest(Object message) {
        this.message = message;
    }
}
