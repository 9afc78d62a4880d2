/*
 * Holds the base URL as a public, non-final static, so any code can read it or replace it at
 * runtime.
 */
package app.ups.util;

public class UpsEndpoints {
    public static String baseUrl = "http://video-api.example";
}
