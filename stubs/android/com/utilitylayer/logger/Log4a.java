// Stands in for the unpublished "utilitylayer" library: the app-wide logging switch.
package com.utilitylayer.logger;

public class Log4a {

    // Off: when on, HTTP bodies (with encrypted passwords) are logged.
    public static boolean ENABLE_LOG = false;
}
