/* Settings section "account": the device id, pin, e-mail and subscription state of the login response. */
package app.settings;

import com.garmenix.lib.api.model.response.LoginResponse;
import com.telretro.app.App;

public final class AccountHolder extends SettingsHolder {
    @Override
    protected void build() {
        LoginResponse login = App.instance.loginResponse;
        line("Account");
        if (login == null) {
            return;
        }
        line("Device ID: " + login.getDeviceId());
        line("Device PIN: " + login.getDevicePin());
        line("E-mail: " + login.getMail());
        line(login.getSubscribed() ? "Subscribed" : login.getRemainingDays() + " Days left");
    }
}
