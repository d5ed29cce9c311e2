package purchases;

/** Stand-in for the purchase logger's query arguments: the product type asked for. */
public class ProxyArgs {
    public final String type;

    public ProxyArgs(String type) {
        this.type = type;
    }
}
