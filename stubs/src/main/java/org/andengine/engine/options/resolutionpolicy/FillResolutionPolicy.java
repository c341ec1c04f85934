// Stand-in for AndEngine's FillResolutionPolicy: the view fills the screen; touches are scaled to camera units.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
