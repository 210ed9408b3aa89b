/* Checks that a playlist server address is an http or https web URL. */
package validation;

import android.util.Patterns;
import android.webkit.URLUtil;

public final class UrlValidator {
    private UrlValidator() {
    }

    public static boolean isValid(String url) {
        return url != null && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && Patterns.WEB_URL.matcher(url).matches();
    }
}
