/*
 * Finds the IPv4 address that BaseLogger stamps on records, falling back to loopback.
 */
package com.qq.fzlog.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetUtil {
    private static final String LOOPBACK_IP = "127.0.0.1";

    /**
     * The first non-loopback IPv4 address of the host, or 127.0.0.1 when it has none.
     */
    public static String getLocalIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when the host has no interfaces.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 addresses are skipped, and on a host with several addresses the
                    // enumeration order decides which one is chosen.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // The error is printed and the loopback fallback is returned.
            StdLogUtil.err(e);
        }
        return LOOPBACK_IP;
    }
}
