/* Settings section "subscription": the subscription state and a button to the products screen. */
package app.settings;

import app.listeners.ActionClickListener;

import com.garmenix.lib.api.model.response.LoginResponse;
import com.telretro.app.App;

public final class SubscriptionHolder extends SettingsHolder {
    @Override
    protected void build() {
        LoginResponse login = App.instance.loginResponse;
        line("Subscription");
        if (login != null) {
            line(login.getSubscribed() ? "Subscribed" : login.getRemainingDays() + " Days left");
        }
        button("Subscribe", new ActionClickListener(14, this));
    }
}
