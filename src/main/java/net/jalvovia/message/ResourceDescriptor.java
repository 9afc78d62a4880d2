/*
 * A header map carrying a resource descriptor that starts as "*" and can be replaced with any
 * non-null string.
 */
package net.jalvovia.message;

public class ResourceDescriptor extends HeaderMap implements MutableHttpResource {
    public String descriptor = "*";

    @Override
    public void setDescriptor(String descriptor) throws IllegalArgumentException {
        // Null is rejected before assignment, so the old descriptor stays in place when the call
        // fails.
        if ( descriptor == null )
            throw new IllegalArgumentException( "http resource descriptor must not be null" );

        this.descriptor = descriptor;
    }

    @Override
    public String getDescriptor() {
        return descriptor;
    }

}
