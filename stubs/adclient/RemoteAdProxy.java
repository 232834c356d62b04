// Stand-in for the Google Mobile Ads SDK: the remote side of a loaded full-screen ad.
package adclient;

import android.os.RemoteException;

public interface RemoteAdProxy {
    void setContentCallback(ContentCallbackWrapper callback) throws RemoteException;
}
