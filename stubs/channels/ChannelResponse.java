package channels;

/** Stand-in for a channel's response: the reply the handler put in it. */
public class ChannelResponse {
    public volatile Object reply;
}
