package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for a media controller callback: I2 gets a state. */
public interface b_2 extends IInterface {
    void I2(PlaybackStateCompat state) throws RemoteException;
}
