// Stand-in for the platform's gateway client: the domain-failure switches that the network setting flips.
package com.yunos.tv.dao;

public class BusinessMTopDao {
    public static boolean isYoukuDomainFail;
    public static boolean iswasuDomainFail;
}
