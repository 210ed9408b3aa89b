/* Stand-in for a Media3 renderer event-dispatcher lambda (misnamed into app.gms): compile-only. */
package app.gms;

public class GmsCallbackTask {
    public Object extra;
}
