// Stand-in for libGDX Box2D's Contact: wraps a jbox2d contact to reach its two fixtures.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact contact;

    public Contact(org.jbox2d.dynamics.contacts.Contact contact) {
        this.contact = contact;
    }

    public Fixture getFixtureA() {
        return new Fixture(contact.getFixtureA());
    }

    public Fixture getFixtureB() {
        return new Fixture(contact.getFixtureB());
    }
}
