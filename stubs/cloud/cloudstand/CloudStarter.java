// Stands in for the vendor cloud: starts the in-memory server once per class loader for the tests and the start command.
package cloudstand;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.MMKVUtil;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests and the start command call {@link #pointApp()} (or {@link #start()} for the server alone):
 * the first call starts the server on a free loopback port; the region domain is "cn.cloud.test:PORT" (each region of the app its own),
 * so that "https://rest" + domain reaches it through the build's hosts file and trust store (pom.xml).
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
        new Scenes(store).register(s);
        new Faces(store).register(s);
        new Products(store).register(s);
        try {
            s.start(System.getProperty("cloud.keystore", "target/cloud/server.p12"), "cloudstand".toCharArray(), BASE_DOMAIN);
        } catch (Exception e) {
            throw new IllegalStateException("cloud stand-in did not start (is -Dcloud.keystore set, see pom.xml?)", e);
        }
        server = s;
        return s;
    }

    /** The device SDK stand-in (renvera.c SdkCapturePicture) uploads a device's snapshot: its address on the rest host. */
    public static String deviceUpload(String sn, byte[] picture) {
        return store().upload(sn, picture);
    }

    /** The region domain to store in the app's settings. */
    public static String domain() {
        return start().domain();
    }

    public static CloudStore store() {
        return start().store();
    }

    /**
     * A new account ("PREFIX<nanos>@mail.test", password "secret12") signed in as the app keeps a sign-in: a fresh
     * access token in Constants.access_token that the server knows as this user's.
     */
    public static CloudStore.User signIn(String prefix) {
        CloudStore store = store();
        String name = prefix + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        return user;
    }

    /** A device the store keeps for the owner (a user id), online, with the given serial and name and id "id" + serial. */
    public static CloudStore.Device device(String owner, String sn, String name) {
        CloudStore.Device d = new CloudStore.Device();
        d.sn = sn;
        d.id = "id" + sn;
        d.name = name;
        d.owner = owner;
        store().devices.put(sn, d);
        return d;
    }

    /**
     * Points the app at the server by its stored region setting, as choosing a region does
     * (DisplayDomainUtils.domainChanged): the area in MMKV "local_domain" and in the
     * Constants.LOGINFILENAME preferences ("logincounty" is the domain), then ServerApi.setHost()
     * rebuilds the host strings. Call once the Application exists: a test's @Before, the start class.
     */
    public static String pointApp() {
        CloudStore store = store();
        start().pointJvm();
        JsonObject area = store.area();
        MMKVUtil.putGlobalString("local_domain", area.toString());
        Constants.SEVERDOMAIN = area.get("domain").getAsString();
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constants.LOGINFILENAME, Context.MODE_PRIVATE).edit();
        editor.putString("logincounty", Constants.SEVERDOMAIN);
        editor.putString("logincode", area.get("nc").getAsString());
        editor.putString("logincnname", area.get("cn_name").getAsString());
        editor.putString("loginenname", area.get("en_name").getAsString());
        editor.putString("loginac", area.get("ac").getAsString());
        editor.commit();
        // ServerApi builds its host strings when first loaded; one loaded earlier in this class
        // loader is rebuilt (by name: ServerApi stays out of the build until its own imports do).
        try {
            Class.forName("com.dortavio.camera.ServerApi", false, CloudStarter.class.getClassLoader())
                    .getMethod("setHost").invoke(null);
        } catch (ClassNotFoundException absent) {
            // not built yet: nothing holds an old host
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Constants.SEVERDOMAIN;
    }

    /**
     * Runs the main looper (where the app's HTTP callbacks land) until the condition holds, at most 10 s; Robolectric's
     * clock moves on 10 ms a turn, so messages the app posts a little ahead (such as the player's clip start) run too.
     */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the app within 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Waits, at most 10 s, until something (such as a device's answer) waits on the main looper, without running it. */
    public static void awaitMainQueued() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(5);
    }
}
