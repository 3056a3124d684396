/*
 * Lets an OkHttp Cookie go through Java serialization. writeObject stores six cookie fields, and
 * readObject reads them back in the same order to rebuild a cookie. getCookie returns the rebuilt
 * cookie when there is one, and otherwise the cookie passed to the constructor.
 */
package com.privera.kingergarten.framework.network.config.cookies;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableHttpCookie implements Serializable {

  private static final long serialVersionUID = 6374381323722046732L;

  /**
   * Transient, so a deserialized instance never gets this field back and leaves it null; getCookie
   * must then use deserializedCookie.
   */
  private transient final Cookie cookie;
  private transient Cookie deserializedCookie;

  public SerializableHttpCookie(Cookie cookie) {
    this.cookie = cookie;
  }

  // 自定义readObject()方法
  private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
    String name = (String) objectInputStream.readObject();
    String value = (String) objectInputStream.readObject();
    // The reads must follow writeObject's order exactly (name, value, domain, the expiresAt long,
    // path), or the stream is misread.
    Cookie.Builder builder =
        new Cookie.Builder().name(name).value(value).domain((String) objectInputStream.readObject()).expiresAt(objectInputStream.readLong()).path((String) objectInputStream.readObject());
    boolean secure = objectInputStream.readBoolean();
    if (secure) {
      builder.secure();
    }
    deserializedCookie = builder.build();
  }

  // 自定义writeObject()方法
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(cookie.name());
    out.writeObject(cookie.value());
    out.writeObject(cookie.domain());
    out.writeLong(cookie.expiresAt());
    out.writeObject(cookie.path());
    // Only these six fields are stored, so readObject rebuilds the cookie from them alone.
    out.writeBoolean(cookie.secure());
  }

  public Cookie getCookie() {
    Cookie bestCookie = cookie;
    if (deserializedCookie != null) {
      bestCookie = deserializedCookie;
    }
    return bestCookie;
  }
}
