/*
 * A header map with a status code and reason phrase; the code starts at 0 and the phrase at null
 * until set.
 */
package net.jalvovia.message;

public class StatusLine extends HeaderMap implements MutableStatusLine {
    public short statusCode;
    public String reasonPhrase;

    @Override
    public void setStatusCode(short statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public void setReasonPhrase(String reasonPhrase) {
        // Accepts null, which getReasonPhrase then returns as is.
        this.reasonPhrase = reasonPhrase;
    }

}
