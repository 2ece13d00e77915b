/*
 * Stand-in for the cabinet's API server: the JDK's HttpServer on 127.0.0.1 answering the paths the
 * app posts to (form fields, multipart for the meter photos) with `{"data": …}` or `{"error": …}`
 * computed from the state in Cabinet, seeded from /seed.json. Paths under api_main_reg/ and
 * api_main_legal_reg/ (and the e-premiya one) need the session the login opens (cookie, or the
 * Set-Cookie value in an Authorization header as the app's interceptor retries with it).
 * GET under download/ answers the uploaded meter photos and the outage schedule's picture.
 */
package com.ixsarel.superbill.stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A posted file part. */
class Upload(val fileName: String, val bytes: ByteArray)

/** One request as the handlers see it: its form fields, file parts and the session's user. */
class Req(val form: Map<String, String>, val files: Map<String, Upload>, val user: User?) {
    /** Set by the login: the user to bind to the request's session. */
    var login: User? = null
    operator fun get(key: String) = form[key] ?: ""
}

class StubServer(private val port: Int = 0) {
    private val cabinet = Cabinet()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val sessions = HashMap<String, String?>()
    private var server: HttpServer? = null
    lateinit var baseUrl: String
        private set

    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.executor = Executors.newFixedThreadPool(4) { Thread(it).apply { isDaemon = true } }
        s.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, e.toString(), "text/plain; charset=utf-8")
            } finally {
                ex.close()
            }
        }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}"
        cabinet.baseUrl = baseUrl
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        (server?.executor as? ExecutorService)?.shutdownNow()
        server = null
    }

    /** For tests: the last code sent by SMS for a login. */
    fun lastCode(login: String): String? = synchronized(cabinet) { cabinet.sms[login] }

    /** For tests: the push tokens stored for a login. */
    fun tokens(login: String): List<String> = synchronized(cabinet) { cabinet.user(login)?.tokens?.toList() ?: listOf() }

    /** For tests: a household account's readings, oldest first. */
    fun readings(a: String): List<Reading> = synchronized(cabinet) { cabinet.accounts[a]?.readings?.toList() ?: listOf() }

    /** For tests: the uploaded meter photos by file name. */
    fun photoFiles(): Map<String, ByteArray> = synchronized(cabinet) { HashMap(cabinet.photoFiles) }

    /** For tests: forgets every session, as when the server's sessions expire. */
    fun expireSessions() = synchronized(cabinet) { sessions.clear() }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes()
        synchronized(cabinet) {
            if (ex.requestMethod == "GET" && path.startsWith(PAY_PATH)) {
                val page = cabinet.payPage(path.removePrefix(PAY_PATH))
                return send(ex, if (page == null) 404 else 200, page ?: "", "text/html; charset=utf-8")
            }
            if (ex.requestMethod == "GET" && path.startsWith(DOWNLOAD_PATH)) {
                val file = cabinet.download(path.removePrefix(DOWNLOAD_PATH))
                return send(ex, if (file == null) 404 else 200, file ?: ByteArray(0), "application/octet-stream")
            }
            val name = when {
                path.startsWith(API_PATH) -> path.removePrefix(API_PATH)
                path == EPREMIYA_PATH -> "epremiya"
                else -> return send(ex, 404, "", "text/plain")
            }
            val cookieSid = sid(ex.requestHeaders.getFirst("Cookie"))
            val user = listOfNotNull(cookieSid, sid(ex.requestHeaders.getFirst("Authorization")))
                .firstNotNullOfOrNull { sessions[it] }?.let { cabinet.user(it) }
            val secured = name.startsWith("api_main_reg/") || name.startsWith("api_main_legal_reg/") || name == "epremiya"
            if (secured && user == null) {
                val sid = cookieSid?.takeIf { sessions.containsKey(it) } ?: newSession()
                ex.responseHeaders.add("Set-Cookie", "$COOKIE=$sid; Path=/")
                return send(ex, 200, gson.toJson(Cabinet.err(NOT_LOGGED_IN)))
            }
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val req = if (type.startsWith("multipart/")) multipart(body, type.substringAfter("boundary=").trim('"'), user)
            else Req(form(String(body, Charsets.UTF_8)), mapOf(), user)
            val answer = cabinet.call(name, req) ?: return send(ex, 404, "", "text/plain")
            req.login?.let { u ->
                val sid = cookieSid?.takeIf { sessions.containsKey(it) } ?: newSession()
                sessions[sid] = u.login
                ex.responseHeaders.add("Set-Cookie", "$COOKIE=$sid; Path=/")
            }
            send(ex, 200, gson.toJson(answer))
        }
    }

    private fun newSession() = UUID.randomUUID().toString().replace("-", "").also { sessions[it] = null }

    private fun sid(header: String?) =
        header?.split(";")?.map { it.trim() }?.firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter("=")

    private fun send(ex: HttpExchange, code: Int, text: String, type: String = "application/json; charset=utf-8") =
        send(ex, code, text.toByteArray(Charsets.UTF_8), type)

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun form(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    /** Splits a multipart body at its boundary; parts with a file name become uploads. */
    private fun multipart(body: ByteArray, boundary: String, user: User?): Req {
        val fields = HashMap<String, String>()
        val files = HashMap<String, Upload>()
        // ISO-8859-1 maps each byte to one char, so indices in the text are indices in the bytes.
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1)) {
            val headEnd = part.indexOf("\r\n\r\n")
            if (headEnd < 0) continue
            val head = part.substring(0, headEnd)
            val content = part.substring(headEnd + 4, part.length - 2).toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) fields[name] = String(content, Charsets.UTF_8) else files[name] = Upload(fileName, content)
        }
        return Req(fields, files, user)
    }

    companion object {
        const val API_PATH = "/ip_cabinet/restfull_api/improvise/"
        const val EPREMIYA_PATH = "/ip_cabinet/restfull_api_premiya/check_api_metod/api_premiya/send_data_user_to_epremiya_api.json"
        const val PAY_PATH = "/ip_cabinet/pay/"
        const val DOWNLOAD_PATH = "/download/ip_cabinet/uploads/upload_files/"
        const val COOKIE = "session_id"
        /** The text CookieInterceptor compares to start its re-login. */
        const val NOT_LOGGED_IN = "Ви не увійшли до кабінету"
    }
}

/** Starts the stand-in on args[0] (or 8080) and blocks. */
fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toInt() ?: 8080)
    server.start()
    println("Stand-in API server: ${server.baseUrl}")
    Thread.currentThread().join()
}
