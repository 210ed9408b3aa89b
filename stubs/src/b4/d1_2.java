/* Stand-in for Media3 MediaControllerImplBase.RemoteSessionTask (obfuscated b4.d1_2): compile-only. */
package b4;

import android.os.RemoteException;

public interface d1_2 {
    void a(q_2 session, int seq) throws RemoteException;
}
