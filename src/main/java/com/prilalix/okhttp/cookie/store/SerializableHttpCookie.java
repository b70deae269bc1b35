/*
 * Makes an OkHttp Cookie storable through Java serialization by writing its fields one at a time,
 * since the cookie fields are transient and skipped by default serialization. writeObject writes
 * nine values in a fixed order, readObject reads them back in that same order and rebuilds a
 * Cookie with Cookie.Builder, and getCookie returns the rebuilt cookie when one exists. The two
 * private methods must stay in step: any change to the written order or types has to be mirrored
 * on the read side.
 */
package com.prilalix.okhttp.cookie.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Cookie 序列化
 *
 */
public class SerializableHttpCookie implements Serializable {

    private static final long serialVersionUID = 6374381323722046732L;

    private final transient Cookie cookie;
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        // After deserialization the transient final cookie field is left null, because the
        // constructor does not run, so the rebuilt clientCookie is the one that must be returned.
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Values are read in exactly the order writeObject wrote them, including ones the builder
        // below does not take, so the stream stays aligned.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder cookieBuilder = new Cookie.Builder();
        cookieBuilder = cookieBuilder.name(name).value(value).expiresAt(expiresAt);
        // A host-only cookie has to go back through hostOnlyDomain, otherwise the rebuilt cookie
        // would be a domain cookie that also matches subdomains.
        cookieBuilder = hostOnly ? cookieBuilder.hostOnlyDomain(domain) : cookieBuilder.domain(domain);
        cookieBuilder = cookieBuilder.path(path);
        // secure and httpOnly are argument-less builder switches, so each is called only when its
        // stored flag is true.
        cookieBuilder = secure ? cookieBuilder.secure() : cookieBuilder;
        cookieBuilder = httpOnly ? cookieBuilder.httpOnly() : cookieBuilder;
        clientCookie = cookieBuilder.build();
    }
}
