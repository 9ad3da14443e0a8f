/*
 * Stand-in for the app's URL cipher (stubs/, see README). No cipher is provided: both directions
 * hand the text back unchanged, so the URLs in Constants are used as they are.
 */
package lib.app.main.base.core.crypto;

public class EncryptedUrlHelper {

    public static String encryptUrl(String url, String key) {
        return url;
    }

    public static String decryptUrl(String url, String key) {
        return url;
    }
}
