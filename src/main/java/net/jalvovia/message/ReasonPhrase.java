/*
 * Headers plus read access to a reason phrase.
 */
package net.jalvovia.message;

public interface ReasonPhrase extends HttpHeaders {

    public String getReasonPhrase();

}
