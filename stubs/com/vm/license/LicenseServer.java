package com.vm.license;

/**
 * Stand-in for the licence server, which is not here: it always refuses.
 */
public final class LicenseServer {
    private LicenseServer() {
    }

    public static boolean allows() {
        return false;
    }
}
