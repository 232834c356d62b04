// Stand-in for the Google Mobile Ads SDK: the remote ads service, which is not there.
package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.km;

public final class AdsService {
    public void addListener(km listener) throws RemoteException {
    }

    public void setConfiguration(Ta config) throws RemoteException {
    }
}
