/* Stand-in for Remote Config's ConfigContainer.Builder (obfuscated name i9.d_2): a holds the values. */
package i9;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class d_2 {
    public JSONObject a = new JSONObject();
    Date fetchTime = new Date(0);

    public e_2 a() throws JSONException {
        return new e_2(new JSONObject(a.toString()), fetchTime);
    }
}
