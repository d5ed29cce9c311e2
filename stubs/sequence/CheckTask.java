package sequence;

/** Stand-in for a deferred config check: the config to check and the handler that gets the result. */
public class CheckTask {
    public final String config;
    public final CheckHandler handler;

    public CheckTask(String config, CheckHandler handler) {
        this.config = config;
        this.handler = handler;
    }
}
