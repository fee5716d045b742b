/*
 * A static initializer makes a certificate for one host name and writes it to a temporary PKCS12
 * trust store. It points the javax.net.ssl properties there, so JVM TLS clients trust a local
 * server that presents HTTPS_HOSTS. Before each test, a fresh MockWebServer starts and the SDK is
 * initialised against its root URL with a fixed client name and version. After each test, the
 * server shuts down. Subclasses script replies with answerAll or the server's queue, pass a Result
 * as the callback, then call expect to block on it and check the recorded request.
 */
package com.brimevia.gameservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brimevia.gameservice.base.Callback;
import com.brimevia.gameservice.base.MobileSDK;
import com.brimevia.gameservice.network.ActionException;
import com.brimevia.gameservice.service.user.pojo.AppInitParam;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/** Base of the tests that talk to the game's server: a MockWebServer on localhost, and the SDK initialised with it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /** The certificate a local server shows as the code's https hosts; the JVM's trust store holds it. */
    protected static final HandshakeCertificates HTTPS_HOSTS;

    static {
        // The subject alternative name is what lets a TLS client accept this certificate for that
        // host.
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("offers-api.example").build();
        HTTPS_HOSTS = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        try {
            File trustStore = File.createTempFile("truststore", ".p12");
            trustStore.deleteOnExit();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // load(null, null) initialises an empty keystore; without it, setCertificateEntry
            // throws.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("https-hosts", certificate.certificate());
            try (FileOutputStream out = new FileOutputStream(trustStore)) {
                keyStore.store(out, "changeit".toCharArray());
            }
            // The default SSLContext reads these properties when it is first built, so they must
            // be set before any TLS connection in the JVM.
            System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            // Rethrowing unchecked fails class initialisation, so every test in every subclass
            // fails rather than running without the trust store.
            throw new IllegalStateException(e);
        }
    }

    protected MockWebServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        AppInitParam appInitParam = new AppInitParam();
        appInitParam.setContext(RuntimeEnvironment.getApplication());
        appInitParam.setServerAddress(mServer.url("/").toString());
        appInitParam.setClientName("test_app");
        appInitParam.setVersionName("2.1");
        // Runs again for each test, so the SDK always points at that test's own server port.
        MobileSDK.initWithAppAuth(appInitParam);
    }

    @After
    public void stopServer() throws Exception {
        mServer.shutdown();
    }

    /** The server answers every request with this JSON. */
    protected void answerAll(final String json) {
        // Replaces the server's default queue-based dispatcher, so every request gets the same
        // body.
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(json);
            }
        });
    }

    /** Waits for the result, then checks the method and path of the request the server got, and hands it back. */
    protected RecordedRequest expect(String method, String path, Result<?> result) throws InterruptedException {
        // The callback comes first. On a failure that never reached the server, the 5-second take
        // returns null and the assert below reports it.
        result.await();
        RecordedRequest request = mServer.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request", request);
        assertEquals(method, request.getMethod());
        // encodedPath leaves out the query string, so paths compare without accesskey or other
        // parameters.
        assertEquals(path, request.getRequestUrl().encodedPath());
        return request;
    }

    /** The JSON body of a request. */
    protected static JsonObject json(RecordedRequest request) {
        // readUtf8 consumes the recorded body buffer, so a second read of the same request gets an
        // empty string.
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /** A Callback that keeps what it was given; await() waits for it. */
    public static class Result<T> implements Callback<T> {
        /**
         * A count of one: whichever of handle or exception runs first releases await, and a later
         * call only overwrites its field.
         */
        private final CountDownLatch mLatch = new CountDownLatch(1);
        public T model;
        public ActionException error;

        @Override
        public void handle(T model) {
            this.model = model;
            mLatch.countDown();
        }

        @Override
        public void exception(ActionException e) {
            error = e;
            mLatch.countDown();
        }

        public Result<T> await() throws InterruptedException {
            // Fails if neither callback arrives within 40 seconds; returning this lets callers
            // chain .error or .model.
            assertTrue("no answer", mLatch.await(40, TimeUnit.SECONDS));
            return this;
        }
    }
}
