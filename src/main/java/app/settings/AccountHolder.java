/*
 * Settings section "account": the device id, pin, e-mail and subscription state of the login
 * response, and a button to the sign-in screen (LoginActivity).
 */
package app.settings;

import android.content.Intent;

import com.garmenix.lib.api.model.response.LoginResponse;
import com.telretro.app.App;
import com.telretro.app.activity.subscription.LoginActivity;

public final class AccountHolder extends SettingsHolder {
    @Override
    protected void build() {
        LoginResponse login = App.instance.loginResponse;
        line("Account");
        button("Sign in", view -> startActivity(new Intent(getHostContext(), LoginActivity.class)));
        if (login == null) {
            return;
        }
        line("Device ID: " + login.getDeviceId());
        line("Device PIN: " + login.getDevicePin());
        line("E-mail: " + login.getMail());
        line(login.getSubscribed() ? "Subscribed" : login.getRemainingDays() + " Days left");
    }
}
