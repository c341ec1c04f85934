// Stand-in for AndEngine's IMenuItem: a shape in a MenuScene with the id the click listener switches on.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape {
    int getID();
}
