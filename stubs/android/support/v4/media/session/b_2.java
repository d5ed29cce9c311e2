package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the support library's IMediaControllerCallback (obfuscated): I2 gets a playback state. */
public interface b_2 extends IInterface {
    void I2(PlaybackStateCompat state) throws RemoteException;
}
