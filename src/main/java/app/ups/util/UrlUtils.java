/*
 * Helpers for building query strings and finding a local IP address. The three append methods each
 * add one "name=value&" piece to a shared StringBuilder and differ only in how they treat blank
 * values and encoding. The caller must deal with the trailing '&'.
 */
package app.ups.util;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;

public class UrlUtils {


    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Returns true for null, for empty input, and for input made only of whitespace characters.
     */
    public static boolean isBlank(CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void appendParamIfPresent(StringBuilder sb, String name, String value) throws UnsupportedEncodingException {
        // A blank value drops the whole pair. Otherwise the value is URL-encoded as UTF-8, so "a
        // b" becomes "a+b". The name is never encoded.
        if (!isBlank(value)) {
            sb.append(name);
            sb.append("=");
            sb.append(URLEncoder.encode(value,"utf-8"));
            sb.append("&");
        }
    }

    public static void appendParam(StringBuilder sb, String name, String value) throws UnsupportedEncodingException {
        sb.append(name);
        sb.append("=");
        // Unlike appendParamIfPresent, a blank value still writes the name. For example, ("vid", "
        // ") appends "vid=&".
        if (!isBlank(value)) {
            sb.append(URLEncoder.encode(value,"utf-8"));
        }
        sb.append("&");
    }

    public static void appendRawParam(StringBuilder sb, String name, String value) {
        sb.append(name);
        sb.append("=");
        // The value is appended exactly as given, without URL encoding, so characters such as '&'
        // or '=' inside it stay unescaped.
        if (!isBlank(value)) {
            sb.append(value);
        }
        sb.append("&");
    }

    public static String getLocalIp(boolean isIpV4) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet.hasMoreElements(); ) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        // The address is upper-cased, so IPv6 hex digits come back as capital
                        // letters.
                        String ipAddress = ip.getHostAddress().toUpperCase();
                        boolean isIpv4 = ip instanceof Inet4Address;
                        // Returns the first non-loopback address of the requested family, in
                        // enumeration order.
                        if (isIpV4) {
                            if (isIpv4) {
                                return ipAddress;
                            }
                        } else {
                            if (!isIpv4) {
                                // Strip the IPv6 zone suffix ("%iface").
                                int zoneIndex = ipAddress.indexOf('%');
                                return zoneIndex >= 0 ? ipAddress.substring(0, zoneIndex) : ipAddress;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no address of the requested family exists, or when an exception was
        // swallowed above.
        return "";
    }
}
