/*
 * Reports results to the client's j callback. b() always reports the fixed result j5.b_2.x and
 * returns true, while a() passes on the result it is given.
 */
package app.gms;

public final class ErrorCallback extends r_2 {
    public final f_2 owner;

    public ErrorCallback(f_2 client, int statusCode) {
        super(client, statusCode, null);
        this.owner = client;
    }

    @Override
    public final void a(j5.b_2 connectionResult) {
        this.owner.j.j(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean b() {
        this.owner.j.j(j5.b_2.x);
        return true;
    }
}
