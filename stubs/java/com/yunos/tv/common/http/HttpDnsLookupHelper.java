package com.yunos.tv.common.http;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the HTTP-DNS client, whose server is out of reach: resolves through the system
 * resolver.
 */
public class HttpDnsLookupHelper {
    public HttpDnsLookupHelper(Context context, boolean debug) {
    }

    public List<InetAddress> lookup(String host) throws UnknownHostException {
        return Arrays.asList(InetAddress.getAllByName(host));
    }
}
