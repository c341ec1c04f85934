// Stand-in for AndEngine's ScreenOrientation: the orientation named in the engine options.
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_SENSOR
}
