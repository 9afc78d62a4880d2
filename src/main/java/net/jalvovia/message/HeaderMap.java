/*
 * Stores message headers in a case-insensitive sorted map plus a content byte array, backing both
 * the header read and write interfaces.
 */
package net.jalvovia.message;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class HeaderMap implements HeaderWriter {

    /**
     * The case-insensitive comparator makes "Host" and "host" the same key; a null name throws
     * NullPointerException.
     */
    public TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public byte[] content;

    @Override
    public Iterator<String> headerNames() {
        // Names come in case-insensitive sorted order, and the iterator's remove throws
        // UnsupportedOperationException.
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    @Override
    public String getHeader(String header) {
        String result = headers.get(header);
        // A missing header reads as an empty string; use hasHeader to tell absent from empty.
        return result == null ? "" : result;
    }

    @Override
    public byte[] getContent() {
        return content;
    }

    @Override
    public void putHeader(String header, String value) {
        headers.put(header, value);
    }

    @Override
    public boolean hasHeader(String header) {
        return headers.containsKey(header);
    }

}
