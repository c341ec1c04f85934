// Stand-in for AndEngine's ScaleMenuItemDecorator: a sprite menu item that takes the wrapped item's id,
// region and position, and is itself the item placed in the menu (the selection scaling is not shown).
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;

public class ScaleMenuItemDecorator extends SpriteMenuItem {
    public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
        super(pMenuItem.getID(), ((SpriteMenuItem) pMenuItem).getTextureRegion(), null);
        setPosition(pMenuItem.getX(), pMenuItem.getY());
    }
}
