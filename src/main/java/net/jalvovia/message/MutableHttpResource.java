/*
 * Combines header writing with a settable resource descriptor.
 */
package net.jalvovia.message;

public interface MutableHttpResource extends HeaderWriter, HttpResource {

    public void setDescriptor(String descriptor);

}
