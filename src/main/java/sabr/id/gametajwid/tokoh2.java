/*
 * Animated character sprite that owns its own Box2D world with standard downward gravity. The
 * constructor builds the world, creates a dynamic box body tied to the sprite, and makes the
 * camera follow the sprite. Because the world is registered as an update handler on the sprite, it
 * steps every frame with it. A contact listener sets bersentuhan true when a contact begins and
 * false when one ends. health starts at 200; nothing here reads or changes health, health_current
 * or kurang_kesehatan.
 */
package sabr.id.gametajwid;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class tokoh2 extends AnimatedSprite {
    private FixtureDef characterFixture; //(float density, float elasticity, float friction, boolean sensor, short categoryBits, short maskBits, short groupIndex)
    public boolean bersentuhan = false;
    public boolean kurang_kesehatan = false;
    public float health = 200;
    public float health_current;
    private Body body;
    public PhysicsWorld physicsWorld;

    public tokoh2(final float pX, final float pY, final VertexBufferObjectManager vbo, Camera camera, ResourcesManager resourcesManager, ITiledTextureRegion region) {
        super(pX, pY, region, vbo);
        // Gravity is (0, 9.80665) m/s². In AndEngine positive y points down the screen, so bodies
        // fall downward. The false argument disables body sleeping.
        physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.STANDARD_GRAVITY), false);
        registerUpdateHandler(physicsWorld);
        createPhysics(physicsWorld, resourcesManager, vbo);
        camera.setChaseEntity(this);
    }
    public Body getBody() {
        return body;
    }

    private void createPhysics(final PhysicsWorld physicsWorld, ResourcesManager resourcesManager, VertexBufferObjectManager vbo) {
        // Density, elasticity and friction are all 0. Category bits 2 and mask 7 (binary 111) let
        // this fixture collide with fixtures whose category has bit 1, 2 or 4, provided their own
        // mask includes bit 2.
        characterFixture = PhysicsFactory.createFixtureDef(0, 0, 0, false, (short) 2, (short) 7, (short) 0);
        registerUpdateHandler(physicsWorld);
        body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, characterFixture);
        // Tags the body so code holding a Contact can recognize this character by its user data.
        body.setUserData("tokoh");
        // updatePosition true and updateRotation false: the sprite follows the body's position but
        // keeps its own angle.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
        registerUpdateHandler(new PhysicsHandler(this));
        // A world holds one contact listener, so this replaces any listener set earlier on
        // physicsWorld.
        physicsWorld.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                bersentuhan = true;
                Debug.d("BeginContact");
            }

            @Override
            public void endContact(Contact contact) {
                bersentuhan = false;
            }

            @Override
            public void preSolve(Contact contact, Manifold manifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse contactImpulse) {

            }
        });
    }
}
