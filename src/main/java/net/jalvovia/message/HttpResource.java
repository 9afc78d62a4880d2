/*
 * Headers plus a read-only resource descriptor string.
 */
package net.jalvovia.message;

public interface HttpResource extends HttpHeaders {

    public String getDescriptor();

}
