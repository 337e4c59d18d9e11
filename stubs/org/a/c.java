package org.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the obfuscated JSON library's object; hands on to org.json.
 */
public class c {
    final JSONObject object;

    public c() {
        this(new JSONObject());
    }

    c(JSONObject object) {
        this.object = object;
    }

    public final c a(String name, boolean value) throws b {
        return a(name, (Object) value);
    }

    public final c a(String name, Object value) throws b {
        try {
            object.put(name, value);
            return this;
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    public final boolean b(String name) throws b {
        try {
            return object.getBoolean(name);
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    public final String f(String name) throws b {
        try {
            return object.getString(name);
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    public final boolean g(String name) {
        return object.has(name);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
