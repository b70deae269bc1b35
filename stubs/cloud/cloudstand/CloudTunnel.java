// Stands in for the network path to the vendor cloud's own host names ("https://restth.cloud.example", no port): a loopback proxy that tunnels them to the in-memory server.
package cloudstand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * The app calls "https://rest" + its region's domain as the region list names it ("th.cloud.example",
 * LoginByCodeActivity's "th.camera-cloud.example"): port 443, which the tests can't listen on. {@link #point()} makes
 * this proxy the test JVM's https proxy (https.proxyHost/Port, which the JDK's ProxySelector reads on every connection,
 * also for OkHttp clients built before), the loopback and ".cloud.test" hosts staying direct; a CONNECT for a
 * rest/mall/order/failure host of a region in the app's shapes is joined to the server's port (TLS runs end to end:
 * the server's certificate names *.cloud.example and *.camera-cloud.example, pom.xml), any other host is refused.
 */
final class CloudTunnel {

    private static final Pattern CLOUD_HOST =
            Pattern.compile("(rest|mall|order|failure)[a-z]{2}\\.(cloud|camera-cloud)\\.example(:443)?", Pattern.CASE_INSENSITIVE);

    private final ServerSocket socket;
    private final int target;

    CloudTunnel(int target) throws IOException {
        this.target = target;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    daemon(() -> join(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Sends the JVM's https connections to the cloud's names through this proxy (each test's pointApp: its own server). */
    void point() {
        System.setProperty("https.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]|*.cloud.test");
    }

    private void join(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            String[] request = head(in).split(" ");
            if (request.length < 2 || !"CONNECT".equals(request[0]) || !CLOUD_HOST.matcher(request[1]).matches()) {
                CloudStore.log("proxy: no cloud host in \"" + String.join(" ", request) + "\"");
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                daemon(() -> pipe(in, server));
                pipe(server.getInputStream(), c);
            }
        } catch (IOException e) {
            // the app or the server closed the connection
        }
    }

    /** The proxy request's first line; its header lines are read past. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        String first = null;
        for (int b; (b = in.read()) >= 0; ) {
            if (b != '\n') {
                if (b != '\r') line.write(b);
                continue;
            }
            if (line.size() == 0) break;
            if (first == null) first = line.toString(StandardCharsets.ISO_8859_1);
            line.reset();
        }
        return first == null ? "" : first;
    }

    private static void pipe(InputStream from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.read(buf)) > 0; ) to.getOutputStream().write(buf, 0, n);
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "cloud-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
