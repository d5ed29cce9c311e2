package sequence;

/** Stand-in for a check handler: onSuccess keeps the result. */
public class CheckHandler {
    public Object result;
    public void onSuccess(Object result) { this.result = result; }
}
