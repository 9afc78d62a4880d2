/*
 * Adds header writing to the read-only HttpHeaders view.
 */
package net.jalvovia.message;

public interface HeaderWriter extends HttpHeaders {

    public void putHeader(String header, String value);

}
