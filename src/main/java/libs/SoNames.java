/*
 * A shared regex for shared-library file names: lib, then one or more characters other than a
 * slash, then .so.
 */
package libs;

import java.util.regex.Pattern;

/**
 * File names of shared libraries.
 */
public final class SoNames {
    /** lib&lt;name&gt;.so */
    public static final Pattern pattern = Pattern.compile("lib[^/]+\\.so");

    private SoNames() {
    }
}
