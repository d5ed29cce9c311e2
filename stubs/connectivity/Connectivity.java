package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

/** Stand-in for the Flutter connectivity_plus plug-in's Connectivity helper, holding the ConnectivityManager. */
public class Connectivity {
    public final ConnectivityManager connectivityManager;

    public Connectivity(Context context) {
        connectivityManager = context.getSystemService(ConnectivityManager.class);
    }
}
