/*
 * Returns the first IPv4 address that is not loopback, found by walking the network interfaces in
 * the order the system lists them.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IPAddressUtil {
    /** The device's first non-loopback IPv4 address, or "127.0.0.1" when it has none. */
    public static String getIPAddress(Context context) {
        try {
            // With several interfaces up, such as Wi-Fi and mobile data, the listing order decides
            // which address is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Returned on a SocketException, or when no address qualifies.
        return "127.0.0.1";
    }
}
