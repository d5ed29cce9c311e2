package replies;

/** Stand-in for the messaging library's reply, handed to a callback by the dispatcher. */
public class Reply {
}
