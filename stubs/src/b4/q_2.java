/* Stand-in for Media3 IMediaSession (obfuscated b4.q_2): the session calls a controller makes. Compile-only. */
package b4;

import android.os.Bundle;
import android.view.Surface;

public interface q_2 {
    void F(Object caller, int seq, Bundle mediaItem);

    void n(Object caller, int seq, Bundle trackSelectionParameters);

    void C(Object caller, int seq, Surface surface);

    void Q(Object caller, int seq, Bundle playbackParameters);
}
