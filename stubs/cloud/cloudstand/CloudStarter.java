// Stands in for the vendor cloud: starts the in-memory server once per class loader for the tests and the start command.
package cloudstand;

/**
 * Tests and the start command call {@link #start()}: the first call starts the server on a free
 * loopback port and returns the region domain the app must store (".cloud.test:PORT", so that
 * "https://rest" + domain reaches it through the build's hosts file and trust store, see pom.xml).
 */
public final class CloudStarter {

    public static final String BASE_DOMAIN = ".cloud.test";
    private static CloudServer server;

    private CloudStarter() {
    }

    public static synchronized CloudServer start() {
        if (server != null) return server;
        CloudStore store = new CloudStore();
        CloudServer s = new CloudServer(store);
        new Accounts(store).register(s);
        new Devices(store).register(s);
        new Messages(store).register(s);
        new Mall(store).register(s);
        try {
            s.start(System.getProperty("cloud.keystore", "target/cloud/server.p12"), "cloudstand".toCharArray(), BASE_DOMAIN);
        } catch (Exception e) {
            throw new IllegalStateException("cloud stand-in did not start (is -Dcloud.keystore set, see pom.xml?)", e);
        }
        server = s;
        return s;
    }

    /** The region domain to store in the app's settings. */
    public static String domain() {
        return start().domain();
    }

    public static CloudStore store() {
        return start().store();
    }

    /** Runs the server alone until killed (same JVM flags as the tests: keystore). */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("region domain: " + domain());
        Thread.currentThread().join();
    }
}
