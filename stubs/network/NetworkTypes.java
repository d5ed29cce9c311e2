package network;

import android.net.NetworkCapabilities;
import java.util.*;

/** Stand-in for connectivity_plus's network type mapping: transport names, or "none". */
public final class NetworkTypes {
    /** Named by NetworkCapabilities.TRANSPORT_CELLULAR (0) to TRANSPORT_VPN (4). */
    private static final String[] NAMES = {"mobile", "wifi", "bluetooth", "ethernet", "vpn"};

    public static List<String> fromCapabilities(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        for (int transport = 0; capabilities != null && transport < NAMES.length; transport++) {
            if (capabilities.hasTransport(transport)) types.add(NAMES[transport]);
        }
        if (types.isEmpty()) types.add("none");
        return types;
    }
}
