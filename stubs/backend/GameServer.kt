// Stand-in for the game's back-end (a game's server): keeps each login post as "path body".
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

class GameServer(port: Int) {
    val received = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/login/") {
            received.add("${it.requestURI} ${it.requestBody.reader().readText()}")
            it.sendResponseHeaders(200, -1)
            it.close()
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"
}
