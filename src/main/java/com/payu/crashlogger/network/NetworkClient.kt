/*
 * Sends one JSON payload as an HTTPS POST with a Sentry auth header and returns a JSONObject. An
 * exception while setting up or writing drops the connection, so the response stage is skipped.
 * Otherwise a 200 body is joined and parsed, and any other status closes the connection. Each step
 * is reported through CrashLogger.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.CrashLogger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object NetworkClient {
    /**
     * Returns the parsed body on HTTP 200, the request data (or an empty object without it) on
     * any other status, and an empty object if setup or writing throws.
     */
    fun post(
        urlString: String,
        data: JSONObject?,
        httpTimeout: Int,
        sentryKey: String?
    ): JSONObject {
        var parsedData = JSONObject()
        var http: HttpsURLConnection? = null
        val content = data?.toString()?.toByteArray()
        try {
            val url = URL(urlString)
            http = url.openConnection() as HttpsURLConnection
            http.doOutput = true
            http.requestMethod = "POST"
            // -1 keeps the connection's default connect timeout; the read timeout is never set
            // here.
            if (httpTimeout != -1) http.connectTimeout = httpTimeout
            http.setRequestProperty(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )
            http.setRequestProperty(
                "X-Sentry-Auth",
                "Sentry sentry_version=7," +
                        "sentry_client=com.payu.crashlogger/1.0.2,sentry_key=" +
                        sentryKey
            )
            // With null data both steps are skipped and the POST carries no body.
            content?.let { http.setRequestProperty("Content-Length", it.size.toString()) }
            content?.let { http.outputStream.use { out -> out.write(it) } }
        } catch (ex: Exception) {
            CrashLogger.instance.log("Ex " + ex.message)
            http?.disconnect()
            http = null
        }
        http?.run {
            CrashLogger.instance.log("Http Call to Server")
            // Reading responseCode sends the request if needed and waits for the status line.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = BufferedInputStream(inputStream)
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val out = StringBuilder()
                // Line breaks are dropped, so a multi-line body is parsed as one joined string;
                // invalid JSON makes the JSONObject constructor throw out of post.
                bufferedReader.forEachLine { out.append(it) }
                val s = out.toString()
                parsedData = JSONObject(s)
                CrashLogger.instance.log("Data $s")
                CrashLogger.instance.log("response $parsedData")
                CrashLogger.instance.log("Http Response $responseCode")
            } else {
                CrashLogger.instance.log("Error ")
                disconnect()
                return data ?: parsedData
            }
        } ?: CrashLogger.instance.log("Http null")
        return parsedData
    }
}
