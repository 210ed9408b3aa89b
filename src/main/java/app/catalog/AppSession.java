/*
 * The chosen playlist: the backend's server id and name, the Xtream server's address and login,
 * and what its login reported (time zone, expiry, allowed output formats). It is saved as JSON
 * under KEY_SERVER, so the field names are that JSON's keys. streamBase gives the URL prefix the
 * stream models append ids to.
 */
package app.catalog;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppSession {
    public String id;
    public String name;
    public String serverUrl;
    public String username;
    public String password;
    public String timezone;
    public String expDate;
    public List<String> allowedOutputFormats;

    public AppSession(String id, String name, String domain, String username, String password, String timezone, String expDate) {
        this.id = id;
        this.name = name;
        this.serverUrl = domain;
        this.username = username;
        this.password = password;
        this.timezone = timezone;
        this.expDate = expDate;
    }

    /** An http or https address with a host. */
    public static boolean isValidDomain(String domain) {
        try {
            URI uri = new URI(domain.trim());
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidLogin(String domain, String username, String password) {
        return isValidDomain(domain) && username != null && !username.trim().isEmpty()
                && password != null && !password.trim().isEmpty();
    }

    /** Expiry day of the Xtream account, or "Unlimited" when the server gives none. */
    public String getExpiration() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(expDate) * 1000L));
        } catch (Exception e) {
            return "Unlimited";
        }
    }

    /** server/kind/username/password/ */
    public String streamBase(String kind) {
        String base = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        return base + kind + "/" + username + "/" + password + "/";
    }
}
