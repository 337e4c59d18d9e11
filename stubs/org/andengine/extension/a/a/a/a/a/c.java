package org.andengine.extension.a.a.a.a.a;

import android.content.res.AssetManager;
import android.util.Xml;

import org.andengine.opengl.c.e;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the game engine's texture pack loader. A pack is an XML asset:
 * {@code <texture file="image.png"><region id="0" x="0" y="0" width="64" height="64"/>…</texture>}.
 */
public class c {
    private final e manager;

    public c(e manager) {
        this.manager = manager;
    }

    public final b a(final AssetManager assets, String xml) throws org.andengine.extension.a.a.a.a.a.a.a {
        try (InputStream in = assets.open(xml)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            org.andengine.opengl.c.b.a texture = null;
            Map<Integer, j> regions = new TreeMap<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("texture".equals(parser.getName())) {
                    final String file = parser.getAttributeValue(null, "file");
                    texture = new org.andengine.opengl.c.b.a(manager, new org.andengine.opengl.c.b.c() {
                        @Override
                        public InputStream a() throws IOException {
                            return assets.open(file);
                        }

                        @Override
                        public String toString() {
                            return file;
                        }
                    });
                } else if ("region".equals(parser.getName())) {
                    int id = number(parser, "id");
                    // Only id, x, y, width and height are read, and every region is built
                    // unrotated, whereas the engine's pack parser also reads a rotated attribute.
                    regions.put(id, new j(texture, id, number(parser, "x"), number(parser, "y"),
                            number(parser, "width"), number(parser, "height")));
                }
            }
            return new b(texture, new i(regions));
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            throw new org.andengine.extension.a.a.a.a.a.a.a("cannot load texture pack " + xml, e);
        }
    }

    private static int number(XmlPullParser parser, String name) {
        return Integer.parseInt(parser.getAttributeValue(null, name));
    }
}
