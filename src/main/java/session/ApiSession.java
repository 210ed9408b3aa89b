/*
 * A ready connection to the backend: the Retrofit instance ApiService is created from. userAgent
 * is sent with every backend call.
 */
package session;

import retrofit2.Retrofit;

public final class ApiSession {
    public static String userAgent;
    public final Retrofit retrofit;

    public ApiSession(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
