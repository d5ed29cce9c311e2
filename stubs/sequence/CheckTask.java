package sequence;

/** Stand-in for a config check task. */
public class CheckTask {
    public final String config;
    public final CheckHandler handler;
    public CheckTask(String config, CheckHandler handler) { this.config = config; this.handler = handler; }
}
