/*
 * Robolectric tests for the crash logger. They check that starting the provider binds the
 * PayuLogCache singleton to the application, and that saveLogs replaces while takeLogs empties.
 * They also check NetworkClient.post against a MockWebServer served over HTTPS, in three cases: an
 * OK reply, an error status, and a URL that cannot be reached. The singleton is reset by
 * reflection before each test, so no cache carries over between tests.
 */
package com.payu.crashlogger

import com.payu.crashlogger.cache.PayuLogCache
import com.payu.crashlogger.network.NetworkClient
import java.net.InetAddress
import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashLoggerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cacheField =
        PayuLogCache::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private val server = MockWebServer()
    private val payload = JSONObject().put("event", "crash")

    /**
     * Every test starts without a cache. The provider test's first assertion needs this.
     */
    @Before
    fun forgetTheCache() = cacheField.set(null, null)

    @After
    fun stopServer() = server.shutdown()

    /** Serves HTTPS on loopback with a certificate that HttpsURLConnection is made to trust. */
    private fun httpsUrl(): String {
        // The certificate names the canonical host of localhost, matching the host in the server's
        // URLs, so the HTTPS hostname check passes.
        val localhost = InetAddress.getByName("localhost").canonicalHostName
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(localhost).build()
        server.useHttps(
            HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(),
            false,
        )
        // Making the same certificate trusted for every HttpsURLConnection in the process lets the
        // handshake with the test server succeed.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
                .sslSocketFactory(),
        )
        return server.url("/api/store/").toString()
    }

    @Test
    fun providerBindsTheOneCacheToTheApplicationContext() {
        assertNull(cacheField.get(null))
        // Acquiring a client for this authority makes Robolectric create the provider. The client
        // is closed at once, and the test then expects the cache to exist.
        app.contentResolver.acquireContentProviderClient("com.payu.crashlogger.provider")!!.close()

        val cache = cacheField.get(null) as PayuLogCache
        // Reads the cache's private context field to check that it is the Application object
        // itself.
        val context = PayuLogCache::class.java.getDeclaredField("context")
            .apply { isAccessible = true }.get(cache)
        assertSame(app, context)
    }

    @Test
    fun saveLogsReplacesAndTakeLogsReturnsThenClears() {
        val cache = PayuLogCache.getInstance(app)
        cache.saveLogs(JSONArray().put("first"))
        cache.saveLogs(JSONArray().put("second"))

        // After saving ["first"] and then ["second"], the first take must give only ["second"], so
        // a save replaces rather than appends. The second take must be empty.
        assertEquals("[\"second\"]", cache.takeLogs().toString())
        assertEquals(0, cache.takeLogs().length())
    }

    @Test
    fun postSendsThePayloadWithTheSentryKeyAndParsesTheOkBody() {
        server.enqueue(MockResponse().setBody("{\"id\":\"42\"}"))

        // The timeout is 5000 and the key is key1. The body {"id":"42"} must come back parsed into
        // a JSONObject.
        val result = NetworkClient.post(httpsUrl(), payload, 5000, "key1")
        assertEquals("42", result.getString("id"))
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // Only the end of the X-Sentry-Auth header is checked, so the rest of it may vary.
        assertTrue(request.getHeader("X-Sentry-Auth")!!.endsWith("sentry_key=key1"))
        assertEquals(payload.toString(), request.body.readUtf8())
    }

    @Test
    fun postGivesThePayloadBackOnAnotherStatus() {
        server.enqueue(MockResponse().setResponseCode(500))

        // On status 500, post must return the very payload object it was given and log "Error "
        // under the crash logger's tag. Here the timeout is -1.
        assertSame(payload, NetworkClient.post(httpsUrl(), payload, -1, "key1"))
        assertTrue(ShadowLog.getLogsForTag("PayuCrashLogger").any { it.msg == "Error " })
    }

    @Test
    fun postGivesAnEmptyObjectWhenTheRequestCannotBeMade() {
        // A string that is not a URL must yield an empty JSONObject instead of an exception.
        assertEquals(0, NetworkClient.post("not a url", payload, 5000, "key1").length())
    }
}
