/* Stand-in for Remote Config's ConfigContainer (obfuscated name i9.e_2): config values and the time they were fetched. */
package i9;

import org.json.JSONObject;

import java.util.Date;

public final class e_2 {
    public final JSONObject configs;
    public final Date fetchTime;

    e_2(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static d_2 c() {
        return new d_2();
    }
}
