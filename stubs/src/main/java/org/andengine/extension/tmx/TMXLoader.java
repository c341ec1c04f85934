// Stand-in for AndEngine's TMXLoader: parses a map's XML from the assets (sizes, tile layers, object groups); no tiles are drawn.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads only the map and tile sizes, each layer's size in pixels (a 20-column layer of 32 px tiles
 * is 640 px wide) and each object group's boxes, with fractions cut, so "12.7" gives 12; tilesets
 * and properties are not read here, unlike AndEngine, and any failure comes out as a
 * TMXLoadException.
 */
public class TMXLoader {
    private final AssetManager assets;

    public TMXLoader(AssetManager assets, TextureManager textureManager, TextureOptions options,
            VertexBufferObjectManager vbom) {
        this.assets = assets;
    }

    public TMXTiledMap loadFromAsset(String path) throws TMXLoadException {
        try (InputStream in = assets.open(path)) {
            return load(in);
        } catch (Exception e) {
            throw new TMXLoadException("Could not load map " + path, e);
        }
    }

    static TMXTiledMap load(InputStream in) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        if (!root.getTagName().equals("map")) {
            throw new IllegalArgumentException("no <map> element");
        }
        int tileWidth = number(root, "tilewidth");
        int tileHeight = number(root, "tileheight");
        TMXTiledMap map = new TMXTiledMap(number(root, "width"), number(root, "height"), tileWidth, tileHeight);

        NodeList layers = root.getElementsByTagName("layer");
        for (int i = 0; i < layers.getLength(); i++) {
            Element layer = (Element) layers.item(i);
            map.getTMXLayers().add(new TMXLayer(number(layer, "width") * tileWidth,
                    number(layer, "height") * tileHeight));
        }

        NodeList groups = root.getElementsByTagName("objectgroup");
        for (int i = 0; i < groups.getLength(); i++) {
            Element group = (Element) groups.item(i);
            TMXObjectGroup objectGroup = new TMXObjectGroup(group.getAttribute("name"));
            NodeList objects = group.getElementsByTagName("object");
            for (int j = 0; j < objects.getLength(); j++) {
                Element object = (Element) objects.item(j);
                objectGroup.getTMXObjects().add(new TMXObject(number(object, "x"), number(object, "y"),
                        number(object, "width"), number(object, "height")));
            }
            map.getTMXObjectGroups().add(objectGroup);
        }
        return map;
    }

    /** An attribute as a whole number; a missing one is 0. */
    private static int number(Element element, String name) {
        String value = element.getAttribute(name);
        return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
    }
}
