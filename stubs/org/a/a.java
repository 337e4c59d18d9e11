package org.a;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the obfuscated JSON library's array; hands on to org.json.
 */
public class a {
    private final JSONArray array;

    public a() {
        array = new JSONArray();
    }

    public a(String text) throws b {
        try {
            array = new JSONArray(text);
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    public final int a() {
        return array.length();
    }

    public final c b(int index) throws b {
        try {
            return new c(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    public final a a(Object value) {
        array.put(value instanceof c ? ((c) value).object : value);
        return this;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
