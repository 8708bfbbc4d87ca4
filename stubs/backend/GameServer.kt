// Stand-in for the game's back-end (a game's server) on 127.0.0.1 at the given port (0: a free one):
// it keeps each login post as "path body" and answers it.
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

class GameServer(port: Int) {
    val received = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/login/") {
            received.add("${it.requestURI} ${it.requestBody.reader().readText()}")
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { body -> body.write("{}".toByteArray()) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
