/*
 * Success listener of the in-app update check; kind 18 is SplashActivity's. It captures nothing,
 * so it has nothing to act on (and the stand-in store offers no update, so it is not reached).
 */
package y1;

public final class UpdateSuccessListener implements d6.OnSuccessListener {
    public final int kind;

    public UpdateSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object appUpdateInfo) {
    }
}
