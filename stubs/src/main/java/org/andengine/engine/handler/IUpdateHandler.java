// Stand-in for AndEngine's IUpdateHandler: something run on every engine tick with the seconds elapsed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
