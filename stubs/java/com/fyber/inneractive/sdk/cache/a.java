// Stand-in for a Fyber SDK internal (renamed cache.a): a cache entry.
package com.fyber.inneractive.sdk.cache;

public interface a<T> {
    String a();

    String b();

    String c();

    boolean d();

    T a(String value) throws Exception;

    void a(T value);
}
