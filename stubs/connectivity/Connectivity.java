package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

/** Stand-in for a connectivity helper holding the ConnectivityManager. */
public class Connectivity {
    public final ConnectivityManager connectivityManager;
    public Connectivity(Context context) { connectivityManager = context.getSystemService(ConnectivityManager.class); }
}
