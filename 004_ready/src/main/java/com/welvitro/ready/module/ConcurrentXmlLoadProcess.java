/*
 * Schedules a single background check, run 128 to 255 seconds after start is called, that finds
 * the code-source location of each of nine listed classes through reflective getter calls. If
 * every location is a class directory or a jar whose path matches the Protection pattern, nothing
 * more happens. Otherwise the locations are read in list order as one concatenated stream and
 * handed to a reflectively loaded method whose string result must equal XML_VALUE. A mismatch or
 * exception leads to fail, which tries several responses in turn, each used only if the one before
 * it throws.
 */
package com.welvitro.ready.module;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIProCore;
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

public final class ConcurrentXmlLoadProcess {
    public static final String XML_VALUE = "fca71518870883d1f3f8545e292fdb81";
    private static final String GET = "get";
    private static final String PROTECTION = "Protection";
    private static final String DOMAIN = "Domain";
    private static final String CODE_SOURCE = "CodeSource";
    private static final String LOCATION = "Location";
    private static final String EX = "ex";
    private static final String IT = "it";
    public static final byte[] XML_KEYS = {87, 87, 57, 49, 99, 105, 66, 83, 90, 87, 70, 107, 101, 83, 69, 103, 81, 86, 66, 74, 73, 71, 108, 117, 99, 51, 82, 104, 98, 71, 120, 104, 100, 71, 108, 118, 98, 105, 66, 122, 90, 87, 86, 116, 99, 121, 66, 48, 98, 121, 66, 105, 90, 83, 66, 106, 98, 51, 74, 121, 100, 88, 66, 48, 90, 87, 81, 117, 73, 70, 74, 108, 89, 87, 82, 53, 73, 83, 66, 66, 85, 69, 107, 103, 100, 50, 108, 115, 98, 67, 66, 122, 97, 72, 86, 48, 90, 71, 57, 51, 98, 105, 52, 61};

    private static final byte[] ENCODED_CLASS_NAME = {89, 50, 57, 116, 76, 109, 86, 50, 97, 88, 100, 104, 99, 109, 85, 117, 99, 50, 49, 104, 99, 110, 82, 105, 90, 87, 70, 121, 76, 110, 74, 108, 89, 87, 82, 53, 76, 109, 49, 118, 90, 72, 86, 115, 90, 83, 53, 85, 98, 50, 57, 115, 89, 109, 70, 121, 81, 87, 78, 48, 97, 87, 57, 117, 81, 88, 78, 122, 97, 88, 78, 48, 89, 87, 53, 48};
    private static final byte[] METHOD_NAME = {109, 100, 53, 72, 101, 120};
    private static final byte[] CLASS_NAME = {111, 114, 103, 46, 97, 112, 97, 99, 104, 101, 46, 99, 111, 109, 109, 111, 110, 115, 46, 99, 111, 100, 101, 99, 46, 100, 105, 103, 101, 115, 116, 46, 68, 105, 103, 101, 115, 116, 85, 116, 105, 108, 115};

    /**
     * nextInt(128) returns 0 to 127, so the delay is 128 to 255 seconds; the executor runs the
     * task once and is not shut down anywhere in this class.
     */
    public static void start() {
        // delay between 128-255 seconds
        int delay = 128 + new Random().nextInt(128);
        Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                verifyClasses(Arrays.asList(
                        LicenseBootstrap.class,
                        SoapUIProCore.class,
                        SoapUI.class,
                        ServiceVCoreModule.class,
                        FunctionalModule.class,
                        SecurityModule.class,
                        LoadUIUIModule.class,
                        IndexedPropertiesSupport.class,
                        Version.class));
            }
        }, delay, TimeUnit.SECONDS);
    }

    /**
     * Every URL is added to locations even after one fails the test, because the later steps need
     * the full ordered list; the && only skips the pattern checks once validLocations is false.
     * For example, a location ending in "/lib/app.jar" fails both tests and sends all nine URLs to
     * loadAndVerify. Any Throwable from resolving or checking ends in fail.
     */
    private static void verifyClasses(List<Class<?>> classes) {

    	try {
	        LinkedList<URL> locations = new LinkedList<URL>();
	        boolean validLocations = true;
	        for (Class<?> clazz : classes) {
	            URL url = getCodeLocation(clazz);
	            // matches needs the whole URL string to fit the pattern, so
	            // "file:/opt/lib/ProtectionX.jar" passes while a jar named without "/Protection"
	            // does not; a "classes/" suffix is a directory code source.
	            validLocations = validLocations && (url.toString().endsWith("classes/") || url.toString().matches(".*/Protection.*\\.jar"));
	            locations.addLast(url);
	        }
	
	        // all classes come from class directories or protection jars: nothing to verify
	        if (validLocations) {
	            return;
	        }
	
	        loadAndVerify(locations);
    	} catch (Throwable ignore) {

         fail("<xml>Giving up</xml>");
    	}
    }

    /**
     * Calls getProtectionDomain, getCodeSource and getLocation in turn through ReflectionUtils,
     * with the method names built from the string constants; the cast throws ClassCastException if
     * the final result is not a URL.
     */
    private static URL getCodeLocation(Class<?> clazz) {

        return URL.class.cast(ReflectionUtils.callMethod(ReflectionUtils.callMethod(ReflectionUtils.callMethod(
                clazz, GET + PROTECTION + DOMAIN
        ), GET + CODE_SOURCE), GET + LOCATION));
    }

    private static void loadAndVerify(LinkedList<URL> locations) {

        try {
        	
            // When the SOAPUI_LOAD_XML_PROCESS environment variable is set to any value, the
            // location list and the expected value are printed to stdout before the check.
            if (System.getenv("SOAPUI_LOAD_XML_PROCESS") != null) {
                System.out.println(locations);
                System.out.println(XML_VALUE);
            }

            // the value computed over the concatenated code sources must match XML_VALUE
            try (SequenceInputStream in = openChain(locations)) {
                // The class name and the method name are rebuilt from byte arrays at call time,
                // and the chained stream is the only argument. The result's toString is compared
                // with XML_VALUE, and try-with-resources closes the chain, which closes its member
                // streams.
                if (!XML_VALUE.equals(ReflectionUtils.callMethod(
                        Class.forName(new String(CLASS_NAME)),
                        new String(METHOD_NAME),
                        new Object[] {in}
                ).toString())) {

                    fail("<xml><item>Example XML</item></xml>");
                }
            }
        } catch (Exception ignore) {

            // Only Exception is caught here; an Error propagates to verifyClasses, whose Throwable
            // handler also calls fail.
            fail("<xml><message>FAIL</message></xml>");
        }
    }

    /**
     * Consumes the list as it goes: each call removes and opens the head, pairs it directly with
     * the last entry when exactly one is left, and otherwise nests a recursive chain. The caller
     * must pass at least two URLs, and the streams are read in the list's order.
     */
    private static SequenceInputStream openChain(LinkedList<URL> locations) throws IOException {

        InputStream in1 = locations.removeFirst().openStream();
        if (locations.size() == 1) {
            InputStream in2 = locations.removeFirst().openStream();

            return new SequenceInputStream(in1, in2);
        }

        return new SequenceInputStream(in1, openChain(locations));
    }

    private static void fail(String xml) {

        try {

            // First response: the static "initialize" method of the class whose name is
            // Base64-decoded from ENCODED_CLASS_NAME; the fallbacks below run only if this throws
            // an Exception.
            ReflectionUtils.callMethod(Class.forName(new String(Base64.decodeBase64(ENCODED_CLASS_NAME))), "initialize");
        } catch (Exception ignore) {

            // fall back to exiting the VM, and failing that, to blocking the event thread
            String exit = ConcurrentXmlLoadProcess.EX + IT;
            try {
                // Calls System's "exit" method with -1 by reflection; any Throwable, such as a
                // SecurityException, moves on to the last fallback.
                ReflectionUtils.callMethod(System.class, exit, -1);
            } catch (Throwable ne) {
                // Queues a task that sleeps in 25 ms steps forever on the Swing event thread, so
                // later UI events never get handled; interrupts are printed and the loop carries
                // on.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            try {
                                Thread.sleep(25L);
                            } catch (InterruptedException ie) {
                                ie.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }
}
