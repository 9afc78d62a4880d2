/*
 * Wraps a StringBuilder and lends one instance per thread for building strings. getStringBuilder
 * reuses the thread's cached instance when it is still reachable and not lent out; otherwise it
 * creates a fresh one and makes that the cached instance. The mSharing flag marks an instance as
 * lent. toString returns the text, empties the buffer and clears the flag, so one toString call is
 * what releases an instance for reuse. All other methods forward to the inner StringBuilder and
 * return this for chaining.
 */
package com.yunos.tv.common.common;

import tvcommon.runtime.extras.internal.text.SharedBuilderThreadLocal;

import java.lang.ref.WeakReference;

public class ShareStringBuilder {

    /**
     * Starting capacity only for instances created by getStringBuilder; the buffer still grows
     * past it as needed.
     */
    public static final int INIT_CAPACITY = 96;

    public StringBuilder mStringBuilder;
    /**
     * True while the instance is lent out by getStringBuilder. Instances built with the public
     * constructors start false and are not tracked by the thread-local cache.
     */
    public boolean mSharing = false;

    /**
     * Each thread holds only a weak reference, so an instance that no caller holds can be garbage
     * collected, after which getStringBuilder simply creates a new one.
     */
    public static ThreadLocal<WeakReference<ShareStringBuilder>> mWrStringBuilder =
            new SharedBuilderThreadLocal();

    public static ShareStringBuilder getStringBuilder() {
        WeakReference<ShareStringBuilder> wrStringBuilder = mWrStringBuilder.get();
        ShareStringBuilder stringBuilderWrapper = null;
        // Nested use on one thread: if A is still lent when getStringBuilder is called again, a
        // new B is created and replaces A in the cache, so after both are released only B is
        // reused.
        if(wrStringBuilder != null && wrStringBuilder.get() != null) {
            stringBuilderWrapper = wrStringBuilder.get();
            if(!stringBuilderWrapper.isSharing()) {
                stringBuilderWrapper.setSharing(true);
                return stringBuilderWrapper;
            }
        }

        /* 如果没有找到空闲的StringBuilder对象，新建一个 */
        stringBuilderWrapper = new ShareStringBuilder(INIT_CAPACITY);
        // Marked as lent before it is cached, so a later call on this thread will not hand out the
        // same instance until toString releases it.
        stringBuilderWrapper.setSharing(true);

        /* 更新mWrStringBuilder引用对象 */
        wrStringBuilder = new WeakReference<ShareStringBuilder>(
                stringBuilderWrapper);
        mWrStringBuilder.set(wrStringBuilder);
        return stringBuilderWrapper;
    }

    public ShareStringBuilder() {
        mStringBuilder = new StringBuilder();
    }

    public ShareStringBuilder(int capacity) {
        mStringBuilder = new StringBuilder(capacity);
    }

    public ShareStringBuilder(String str) {
        mStringBuilder = new StringBuilder(str);
    }

    public ShareStringBuilder(CharSequence seq) {
        mStringBuilder = new StringBuilder(seq);
    }

    public boolean isSharing() {
        return mSharing;
    }

    public void setSharing(boolean isSharing) {
        mSharing = isSharing;
    }

    /**
     * 和StringBuilder的方法一样
     */
    public ShareStringBuilder append(Object obj) {
        mStringBuilder.append(obj);
        return this;
    }

    public ShareStringBuilder append(String str) {
        mStringBuilder.append(str);
        return this;
    }

    public ShareStringBuilder append(StringBuffer sb) {
        mStringBuilder.append(sb);
        return this;
    }

    public ShareStringBuilder append(char[] str) {
        mStringBuilder.append(str);
        return this;
    }

    public ShareStringBuilder append(char[] str, int offset, int len) {
        mStringBuilder.append(str, offset, len);
        return this;
    }

    public ShareStringBuilder append(boolean b) {
        mStringBuilder.append(b);
        return this;
    }

    public ShareStringBuilder append(char c) {
        mStringBuilder.append(c);
        return this;
    }

    public ShareStringBuilder append(int i) {
        mStringBuilder.append(i);
        return this;
    }

    public ShareStringBuilder append(long lng) {
        mStringBuilder.append(lng);
        return this;
    }

    public ShareStringBuilder append(float f) {
        mStringBuilder.append(f);
        return this;
    }

    public ShareStringBuilder append(double d) {
        mStringBuilder.append(d);
        return this;
    }

    public ShareStringBuilder append(
            CharSequence s, int start, int end) {
        // end is exclusive, so append(s, 1, 3) adds the characters at indexes 1 and 2.
        mStringBuilder.append(s, start, end);
        return this;
    }
    public ShareStringBuilder append(CharSequence s) {
        mStringBuilder.append(s);
        return this;
    }

    public ShareStringBuilder appendCodePoint(int codePoint) {
        mStringBuilder.appendCodePoint(codePoint);
        return this;
    }

    /**
     * As with StringBuilder.delete, an end past the length is clamped, while a start below zero or
     * above end throws StringIndexOutOfBoundsException.
     */
    public ShareStringBuilder delete(int start, int end) {
        mStringBuilder.delete(start, end);
        return this;
    }

    public ShareStringBuilder deleteCharAt(int location) {
        mStringBuilder.deleteCharAt(location);
        return this;
    }

    public int length() {
        return mStringBuilder.length();
    }

    public ShareStringBuilder insert(int index, boolean b) {
        mStringBuilder.insert(index, b);
        return this;
    }

    public ShareStringBuilder insert(int index, char c) {
        mStringBuilder.insert(index, c);
        return this;
    }

    public ShareStringBuilder insert(int index, int i) {
        mStringBuilder.insert(index, i);
        return this;
    }

    public ShareStringBuilder insert(int index, long l) {
        mStringBuilder.insert(index, l);
        return this;
    }

    public ShareStringBuilder insert(int index, float f) {
        mStringBuilder.insert(index, f);
        return this;
    }

    public ShareStringBuilder insert(int index, double d) {
        mStringBuilder.insert(index, d);
        return this;
    }

    public ShareStringBuilder insert(int index, Object obj) {
        mStringBuilder.insert(index, obj);
        return this;
    }

    public ShareStringBuilder insert(int index, String str) {
        mStringBuilder.insert(index, str);
        return this;
    }

    public ShareStringBuilder insert(int index, char[] data) {
        mStringBuilder.insert(index, data);
        return this;
    }

    public ShareStringBuilder insert(
            int index, char[] str, int offset, int len) {
        mStringBuilder.insert(index, str, offset, len);
        return this;
    }

    public ShareStringBuilder insert(int offset, CharSequence s) {
        mStringBuilder.insert(offset, s);
        return this;
    }

    public ShareStringBuilder insert(
            int dstOffset, CharSequence s, int start, int end) {
        mStringBuilder.insert(dstOffset, s, start, end);
        return this;
    }

    /**
     * 返回所有的字符串,设置非sharing 状态
     */
    @Override
    public String toString() {
        String retString = mStringBuilder.toString();
        // Clearing the length keeps the grown buffer for the next user. A second toString without
        // new appends returns an empty string.
        mStringBuilder.setLength(0);
        setSharing(false);
        return retString;
    }

    public char charAt(int index) {
        return mStringBuilder.charAt(index);
    }

    /**
     * Unlike toString, the substring methods leave both the content and the sharing flag
     * unchanged.
     */
    public String substring(int start, int end) {
        return mStringBuilder.substring(start, end);
    }

    public String substring(int start) {
        return mStringBuilder.substring(start);
    }

    public ShareStringBuilder replace(int start, int end, String string) {
        mStringBuilder.replace(start, end, string);
        return this;
    }

    public ShareStringBuilder reverse() {
        mStringBuilder.reverse();
        return this;
    }

    /**
     * setLength(0) empties the text but, unlike toString, does not release the instance for reuse.
     */
    public void setLength(int length) {
        mStringBuilder.setLength(length);
    }

}
