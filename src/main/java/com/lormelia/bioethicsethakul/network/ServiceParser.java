/*
 * Declares only a private log tag and no other members.
 */
package com.lormelia.bioethicsethakul.network;

public class ServiceParser {
    private static final String TAG = "ServiceParser";
}
