package connectivity;

import android.content.Context;
import io.flutter.plugin.common.EventChannel;

/** Stand-in for connectivity_plus's ConnectivityBroadcastReceiver: its Connectivity helper and event sink. */
public class ConnectivityReceiver {
    public final Connectivity connectivity;
    public final EventChannel.EventSink eventSink;

    public ConnectivityReceiver(Context context, EventChannel.EventSink eventSink) {
        connectivity = new Connectivity(context);
        this.eventSink = eventSink;
    }
}
