/*
 * Reads the installer name, a digest of the signing certificate, the debuggable flag and one
 * string from the context for the running package. Most platform calls are resolved by name
 * through StringDecoder and ReflectionInvoker. getSignatureHash and isSignatureValid share a
 * two-step lookup: a no-argument method on the context returns an object, and that object's method
 * taking a String and an int returns the PackageInfo. Each reflective method catches any
 * exception, prints it and falls back to an empty string or false, so callers cannot tell a
 * failure from a genuinely empty value.
 */
package com.garretra.middletier.security;

import reflection.ReflectionInvoker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.garretra.middletier.integrity.StringDecoder;

import java.security.MessageDigest;

public class AppIntegrity {
    /**
     * The package name of the app that installed this one, or an empty string when there is none.
     */
    public static String getInstallerName(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    public static String getSignatureHash(Context context) {
        // Method names are stored encoded and resolved reflectively
        String firstMethodName = StringDecoder.decode("ombPiksiomMiviomz", 8);
        String secondMethodName = StringDecoder.decode("ombPiksiomIvnw", 8);
        String result;
        try {
            Object target = ReflectionInvoker.invoke(context.getClass().getMethod(firstMethodName), context, new Object[0]);
            // The int argument is PackageManager.GET_SIGNATURES; without it the returned
            // PackageInfo carries no signatures array and the next steps fail.
            PackageInfo packageInfo = (PackageInfo) ReflectionInvoker.invoke(target.getClass().getMethod(secondMethodName, String.class, int.class), target, new Object[]{context.getPackageName(), PackageManager.GET_SIGNATURES});

            // Only the first signature is hashed. "SHA" is the standard JCA alias for SHA-1, and
            // the Base64 output has no line breaks, so it compares as a single line.
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(packageInfo.signatures[0].toByteArray());
            result = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static boolean isDebuggable(Context context) {
        boolean result = false;
        try {
            ApplicationInfo applicationInfo = (ApplicationInfo) ReflectionInvoker.invoke(context.getClass().getMethod(StringDecoder.decode("ombAxxtqkibqwvIvnw", 8)), context, new Object[0]);
            // True only when the FLAG_DEBUGGABLE bit is set in the flags of the ApplicationInfo
            // that was returned.
            result = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isSignatureValid(Context context, String hash) {
        String firstMethodName = StringDecoder.decode("ombPiksiomMiviomz", 8);
        String secondMethodName = StringDecoder.decode("ombPiksiomIvnw", 8);
        try {
            Object target = ReflectionInvoker.invoke(context.getClass().getMethod(firstMethodName), context, new Object[0]);
            PackageInfo packageInfo = (PackageInfo) ReflectionInvoker.invoke(target.getClass().getMethod(secondMethodName, String.class, int.class), target, new Object[]{context.getPackageName(), PackageManager.GET_SIGNATURES});
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(packageInfo.signatures[0].toByteArray());
            String signatureBase64 = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            // Exact, case-sensitive comparison with a digest built the same way as in
            // getSignatureHash; a null hash throws here, lands in the catch and gives false.
            return hash.equals(signatureBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getContextString(Context context) {
        String result;
        try {
            // The name is decoded with key 11, unlike the others; the result is cast to String, so
            // any other return type goes to the catch and yields "".
            result = (String) ReflectionInvoker.invoke(context.getClass().getMethod(StringDecoder.decode("rpePlnvlrpNlxp", 11)), context, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
