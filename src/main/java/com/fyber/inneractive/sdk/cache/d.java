/*
 * Fixed string key/value cache entry: b() and c() both return the value, a(String) returns its
 * input unchanged, and a(Object) stores nothing.
 */
package com.fyber.inneractive.sdk.cache;

public class d implements a {

    public final String a;
    public final String b;

    public d(String key, String value) {
        a = key;
        b = value;
    }

    @Override
    public String a() {
        return a;
    }

    @Override
    public String b() {
        return b;
    }

    @Override
    public String c() {
        return b;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public Object a(String value) throws Exception {
        return value;
    }

    @Override
    public void a(Object value) {
        String castedValue = (String) value;
    }
}
