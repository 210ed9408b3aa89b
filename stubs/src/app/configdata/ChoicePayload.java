/* Stand-in for Remote Config's ConfigContainer as the personalization branch reads it: compile-only. */
package app.configdata;

import org.json.JSONObject;

public class ChoicePayload {
    public JSONObject metadata = new JSONObject();
    public JSONObject values = new JSONObject();
}
