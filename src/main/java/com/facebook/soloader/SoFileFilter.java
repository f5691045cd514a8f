/*
 * A filename filter with two modes: mode 0 keeps every name except three loader bookkeeping files,
 * and any other mode keeps only names that wholly match the shared-library pattern.
 */
package com.facebook.soloader;

import java.io.File;
import java.io.FilenameFilter;

import libs.SoNames;

public final class SoFileFilter implements FilenameFilter{
    public final int mode;
    @Override
    public final boolean accept(File dir, String filename) {
        // Mode 0 accepts every name except dso_lock, dso_deps and dso_state. Any other mode
        // accepts only names matching SoNames.pattern.
        switch(this.mode) {
            case 0: {
                // skip the loader's own bookkeeping files
                if(filename.equals("dso_lock") || filename.equals("dso_deps")) {
                    return false;
                }
                else {

                    return !filename.equals("dso_state");
                }

            }
            default: {
                // matches() needs the whole name to fit, so libfoo.so passes but libfoo.so.1 does
                // not.
                return SoNames.pattern.matcher(filename).matches();
            }
        }
    }

    public SoFileFilter(int mode) {
        this.mode = mode;
    }
}
