package channels;

import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/** Stand-in for a channel's message handler: handle answers the request on the executor, putting answer's result for its message in the response. */
public class ChannelHandler {
    public final Function<Object, Object> answer;

    public ChannelHandler(Function<Object, Object> answer) {
        this.answer = answer;
    }

    public void handle(ChannelResponse response, ExecutorService executor, ChannelRequest request) {
        executor.execute(() -> response.reply = answer.apply(request.message));
    }
}
