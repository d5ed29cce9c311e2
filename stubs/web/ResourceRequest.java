package web;

/** Stand-in for the WebView library's compat resource error: its code and description. */
public class ResourceRequest {
    public final int errorCode;
    public final String description;

    public ResourceRequest(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
