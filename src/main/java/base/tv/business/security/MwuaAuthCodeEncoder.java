package base.tv.business.security;

/** The mwua auth code of a signature fingerprint: "mwua_" before it, as the D-mode code is formed. */
public class MwuaAuthCodeEncoder {
    public static String encode(String signature) {
        return "mwua_" + (signature == null ? "" : signature);
    }
}
