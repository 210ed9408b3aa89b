/*
 * Playlist credentials and QR codes. parse splits an Xtream link such as
 * http://host:8080/get.php?username=U&password=P into {server URL, username, password} (only the
 * server URL when the link carries no credentials); createQrBitmap draws text as a QR code
 * (ZXing), black on white.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class CredentialParser {
    private static final int QR_SIZE = 512;

    private CredentialParser() {
    }

    public static String[] parse(String link) {
        Uri uri = Uri.parse(link.trim());
        String server = uri.getScheme() + "://" + uri.getEncodedAuthority();
        String username = uri.getQueryParameter("username");
        String password = uri.getQueryParameter("password");
        if (username == null || password == null) {
            return new String[]{server};
        }
        return new String[]{server, username, password};
    }

    /** Null when the text cannot be encoded. */
    public static Bitmap createQrBitmap(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
