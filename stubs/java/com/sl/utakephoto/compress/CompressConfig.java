// Stand-in for UTakePhoto's CompressConfig (library not served): carries no settings.
package com.sl.utakephoto.compress;

public class CompressConfig {

    private CompressConfig() {
    }

    public static class Builder {
        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
