package sequence;

/** Stand-in for the handler a config check reports to: onSuccess keeps the result. */
public class CheckHandler {
    public Object result;

    public void onSuccess(Object result) {
        this.result = result;
    }
}
