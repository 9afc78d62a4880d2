/*
 * Read access to a message's header names, values and body bytes.
 */
package net.jalvovia.message;

import java.util.Iterator;

public interface HttpHeaders {

    public Iterator<String> headerNames();

    public boolean hasHeader(String header);

    public String getHeader(String header);

    public byte[] getContent();

}
