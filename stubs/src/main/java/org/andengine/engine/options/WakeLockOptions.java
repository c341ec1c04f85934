// Stand-in for AndEngine's WakeLockOptions: the wake lock named in the engine options.
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
