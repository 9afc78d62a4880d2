// Stand-in for the image library's debug switch (the maker's image loader is not rebuilt): off, as in
// a release build, unless a test's own call turns it on.
package lib.tv.base.image.tools;

public class DebugSwitch {
    public static boolean enabled = false;
}
