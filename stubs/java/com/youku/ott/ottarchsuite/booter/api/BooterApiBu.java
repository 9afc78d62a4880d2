// Stand-in for the maker's app booter: the start steps it would force before the first activity
// are the host application's own here, so the call does nothing more.
package com.youku.ott.ottarchsuite.booter.api;

public class BooterApiBu {
    private static final BooterApiBu INSTANCE = new BooterApiBu();

    public static BooterApiBu api() {
        return INSTANCE;
    }

    public Booter booter() {
        return new Booter();
    }

    public static class Booter {
        /** Forces the steps that run before the first activity. */
        public void c() {
        }
    }
}
