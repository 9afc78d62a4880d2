/*
 * Header writing plus setters for a status code and reason phrase.
 */
package net.jalvovia.message;

public interface MutableStatusLine extends HeaderWriter, ReasonPhrase {

    public void setStatusCode(short code);

    public void setReasonPhrase(String phrase);

}
