/*
 * Schedules a one-off background check, 128 to 255 seconds after start is called, that finds where
 * each of nine fixed classes was loaded from and, unless every one comes from a classes directory
 * or a jar named after Protection, reads all those locations end to end as one stream and compares
 * a reflectively computed value with XML_VALUE. A mismatch or any exception ends in failAndExit.
 * failAndExit first tries a reflectively loaded initializer. If that throws, it calls the System
 * exit method with -1 by reflection, and if that also throws it queues an endless sleep loop on
 * the Swing event thread. Method names are joined from string constants at run time and passed to
 * ReflectionUtils.callMethod.
 */
package com.welvitro.ready.module;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIPro;
import com.jp.protection.priv.Version;
import com.jp.util.IndexedPropertiesSupport;
import com.welvitro.ready.functional.FunctionalModule;
import com.welvitro.ready.license.LicenseBootstrap;
import com.welvitro.ready.security.SecurityModule;
import com.welvitro.ready.utils.ReflectionUtils;
import com.welvitro.servicev.ServiceVCoreModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.apache.commons.codec.binary.Base64;

@SuppressWarnings("UnusedDeclaration")
public final class ConcurrentXmlLoadProcess {
    /**
     * The string that verifyLoadedCode expects from the verifier call; it is also printed to
     * standard output when the SOAPUI_LOAD_XML_PROCESS environment variable is set.
     */
    public static final String XML_VALUE = "ff0637e8b37848eafb2d56b1eca70f9c";
    private static final String GET_PREFIX = "get";
    private static final String PROTECTION_WORD = "Protection";
    private static final String DOMAIN_WORD = "Domain";
    private static final String CODE_SOURCE_WORD = "CodeSource";
    private static final String LOCATION_WORD = "Location";
    private static final String EXIT_PREFIX = "ex";
    private static final String EXIT_SUFFIX = "it";
    public static final byte[] XML_KEYS = {
            87, 87, 57, 49, 99, 105, 66, 83, 90, 87, 70, 107,
            101, 83, 69, 103, 81, 86, 66, 74, 73, 71, 108, 117,
            99, 51, 82, 104, 98, 71, 120, 104, 100, 71, 108, 118,
            98, 105, 66, 122, 90, 87, 86, 116, 99, 121, 66, 48,
            98, 121, 66, 105, 90, 83, 66, 106, 98, 51, 74, 121,
            100, 88, 66, 48, 90, 87, 81, 117, 73, 70, 74, 108,
            89, 87, 82, 53, 73, 83, 66, 66, 85, 69, 107, 103,
            100, 50, 108, 115, 98, 67, 66, 122, 97, 72, 86, 48,
            90, 71, 57, 51, 98, 105, 52, 61
    };
    /**
     * Base64-decoded in failAndExit to get the name of the class whose initialize method is called
     * there.
     */
    private static final byte[] ENCODED_INIT_CLASS_NAME = {
            89, 50, 57, 116, 76, 109, 86, 50, 97, 88, 100, 104,
            99, 109, 85, 117, 99, 50, 49, 104, 99, 110, 82, 105,
            90, 87, 70, 121, 76, 110, 74, 108, 89, 87, 82, 53,
            76, 109, 49, 118, 90, 72, 86, 115, 90, 83, 53, 85,
            98, 50, 57, 115, 89, 109, 70, 121, 81, 87, 78, 48,
            97, 87, 57, 117, 81, 88, 78, 122, 97, 88, 78, 48,
            89, 87, 53, 48
    };
    /**
     * Turned into a String with the platform default charset and used in verifyLoadedCode as the
     * name of the static method called on the verifier class, not in failAndExit.
     */
    private static final byte[] ENCODED_INIT_METHOD_NAME = {
            109, 100, 53, 72, 101, 120
    };
    /**
     * Turned directly into a String, without Base64, and passed to Class.forName in
     * verifyLoadedCode.
     */
    private static final byte[] ENCODED_VERIFIER_CLASS_NAME = {
            111, 114, 103, 46, 97, 112, 97, 99, 104, 101, 46, 99, 111, 109, 109, 111, 110, 115, 46, 99, 111, 100, 101, 99, 46, 100, 105, 103, 101, 115, 116, 46,
            68, 105, 103, 101, 115, 116, 85, 116, 105, 108, 115
    };

    public static void start() {
        // nextInt(128) yields 0 to 127, so a draw of 0 waits 128 seconds and a draw of 127 waits
        // 255.
        int startDelay = 128 + new Random().nextInt(128); //128 - 255
        // The check runs on its own scheduler thread, so start returns at once and the caller
        // never sees the outcome.
        Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                checkProtectionClasses(Arrays.<Class<?>>asList(
                        LicenseBootstrap.class,
                        SoapUIPro.class,
                        SoapUI.class,
                        ServiceVCoreModule.class,
                        FunctionalModule.class,
                        SecurityModule.class,
                        LoadUIUIModule.class,
                        IndexedPropertiesSupport.class,
                        Version.class
                ));
            }
        }, startDelay, TimeUnit.SECONDS);
    }

    private static void checkProtectionClasses(List<Class<?>> classes) {
        try {
            LinkedList<URL> locations = new LinkedList<>();
            // stays 1 only if every class comes from a classes directory or a Protection jar
            int jp = 1;
            for (Class<?> cl : classes) {
                URL location = getProtectionCodeLocation(cl);

                int jpCond = 0;
                jpCond |= location.toString().endsWith("classes/") ? 1 : 0;
                // String.matches needs the whole URL to match, so it must end in .jar and have a
                // path segment that begins with Protection, as in
                // file:/app/lib/ProtectionCore.jar.
                jpCond |= location.toString().matches(".*/" + PROTECTION_WORD + ".*\\.jar") ? 1 : 0;

                // A single class that passes neither test sets jp to 0 for good, because later
                // ANDs cannot restore it.
                jp &= jpCond;
                // The list order here fixes the order in which the files are concatenated in
                // openSequenceStream.
                locations.addLast(location);
            }

            // When all nine locations pass, no file is read and nothing else happens.
            if (jp != 0)
                return;

            // check file(s) for tampering
            verifyLoadedCode(locations);
        } catch (Throwable t) {
            // if something goes wrong - just exit without warning
            failAndExit("<xml>Giving up</xml>");
        }
    }

    /**
     * Walks getProtectionDomain, then getCodeSource, then getLocation, with each method name
     * assembled from the constants at call time.
     */
    private static URL getProtectionCodeLocation(Class<?> protectedClass) {
        Object protectionDomain = ReflectionUtils.callMethod(protectedClass, new StringBuilder(GET_PREFIX).append(PROTECTION_WORD).append(DOMAIN_WORD).toString(), new Object[0]);
        Object codeSource = ReflectionUtils.callMethod(protectionDomain, new StringBuilder(GET_PREFIX).append(CODE_SOURCE_WORD).toString(), new Object[0]);
        URL location = (URL) ReflectionUtils.callMethod(codeSource, new StringBuilder(GET_PREFIX).append(LOCATION_WORD).toString(), new Object[0]);
        return location;
    }

    private static void verifyLoadedCode(LinkedList<URL> locations) {
        try {
            // Any value of the variable, even an empty one, turns on the printing.
            if (null != System.getenv("SOAPUI_LOAD_XML_PROCESS")) {
                // This must run before openSequenceStream, which removes every URL from the list
                // and leaves it empty.
                System.out.println(locations);
                System.out.println(XML_VALUE);
            }

            SequenceInputStream sequenceInputStream = null;
            try {
                sequenceInputStream = openSequenceStream(locations);
                // fail and exit if the computed value does not match
                if (!XML_VALUE.equals(ReflectionUtils.callMethod(Class.forName(new String(ENCODED_VERIFIER_CLASS_NAME)),
                        new String(ENCODED_INIT_METHOD_NAME), new Object[]{sequenceInputStream}).toString())) {
                    // The call's result is compared through toString, so any non-String result is
                    // compared by its text form.
                    failAndExit("<xml><item>Example XML</item></xml>");
                }
            } finally {
                if (sequenceInputStream != null) {
                    // Closing the SequenceInputStream also closes whichever underlying streams it
                    // has not yet finished.
                    sequenceInputStream.close();
                }
            }

            // silent exit from wrong jar or directory or file(s) tampered
        } catch (Exception ignore) {
            // Failures in opening any location, in loading the verifier class or in the call
            // itself all end here.
            failAndExit("<xml><message>FAIL</message></xml>");
        }
    }

    /**
     * Builds a right-leaning chain by recursion, so URLs A, B and C become a SequenceInputStream
     * of A followed by one of B and C. It consumes the list, and it needs at least two URLs on
     * entry, because a single URL leaves an empty list for the next removeFirst.
     */
    private static SequenceInputStream openSequenceStream(LinkedList<URL> locations) throws IOException {
        InputStream currentStream = locations.removeFirst().openStream();
        if (locations.size() == 1) {
            return new SequenceInputStream(currentStream, locations.removeFirst().openStream());
        } else {
            return new SequenceInputStream(currentStream, openSequenceStream(locations));
        }
    }

    private static void failAndExit(String xmlPart) {
        try {
            // Only if this reflective call throws does the code fall through to the exit attempt
            // below.
            ReflectionUtils.callMethod(Class.forName(new String(Base64.decodeBase64(ENCODED_INIT_CLASS_NAME))), "initialize", new Object[0]);
        } catch (Exception e) {
            try {
                // The name is joined from two constants and the call passes -1 as the exit status.
                ReflectionUtils.callMethod(System.class, new StringBuilder(EXIT_PREFIX).append(EXIT_SUFFIX).toString(), new Object[]{-1});
            } catch (Throwable e1) {
                // exit failed: block the event dispatch thread instead
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // The loop never ends, so once it starts the event thread handles no
                        // further UI events.
                        while (true) {
                            try {
                                Thread.sleep(25L);
                            } catch (InterruptedException e) {
                                // An interrupt is only printed and the loop goes on sleeping.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }
}
