/*
 * A header value that can be copied, read as text and tested against a comma-separated list.
 */
package net.jalvovia.value;

public interface HeaderValue {

    public HeaderValue copy();

    public boolean matchesAny(String list);

    public String getValue();

    @Override
    public String toString();

}
