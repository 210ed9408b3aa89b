/* Stand-in for Media3 MediaController (obfuscated b4.u_2): its application handler, listener, play() (V) and pause(); MediaView subclasses it to drive its own playback. */
package b4;

import android.os.Handler;

public class u_2 {
    public Handler x;
    public Object w;

    public void V() {
    }

    public void pause() {
    }
}
