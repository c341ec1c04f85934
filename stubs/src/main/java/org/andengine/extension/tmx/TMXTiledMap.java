// Stand-in for AndEngine's TMXTiledMap: a loaded map's size, tile layers and object groups.
package org.andengine.extension.tmx;

import java.util.ArrayList;

/**
 * Holds no tilesets or properties in this stub, unlike AndEngine; the loader fills the lists after
 * construction.
 */
public class TMXTiledMap {
    private final int columns;
    private final int rows;
    private final int tileWidth;
    private final int tileHeight;
    private final ArrayList<TMXLayer> layers = new ArrayList<>();
    private final ArrayList<TMXObjectGroup> groups = new ArrayList<>();

    public TMXTiledMap(int columns, int rows, int tileWidth, int tileHeight) {
        this.columns = columns;
        this.rows = rows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public int getTileColumns() {
        return columns;
    }

    public int getTileRows() {
        return rows;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public ArrayList<TMXLayer> getTMXLayers() {
        return layers;
    }

    public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
        return groups;
    }
}
