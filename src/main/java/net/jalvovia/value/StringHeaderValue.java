/*
 * Wraps one non-null string as a header value; equality, hash code and text all come from that
 * string.
 */
package net.jalvovia.value;

public class StringHeaderValue implements HeaderValue {
    public final String value;

    public StringHeaderValue(String value) {
        // Rejecting null here lets the other methods use value without checks.
        if (value == null)
            throw new IllegalArgumentException();
        this.value = value;
    }

    @Override
    public boolean matchesAny(String list) {
        // Removes every space from the list, then splits on commas and compares each entry exactly
        // and case-sensitively; for value "gzip", the list "deflate, gzip" gives "deflate" and
        // "gzip", so the result is true. A null list throws NullPointerException.
        for (String entry : list.replaceAll(" ", "").split(",")) {
            if (this.value.equals(entry))
                return true;
        }
        return false;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj == null || obj.getClass() != StringHeaderValue.class)
            return false;
        else
            return value.equals(((StringHeaderValue) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return getValue();
    }

    @Override
    public HeaderValue copy() {
        // The copy is a new object equal to this one.
        return new StringHeaderValue(getValue());
    }

}
