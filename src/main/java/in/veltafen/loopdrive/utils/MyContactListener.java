/*
 * Receives Box2D contact callbacks and reacts only when a contact begins, by setting the game
 * screen's save-me flag; an ending contact is just printed.
 */
package in.veltafen.loopdrive.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import in.veltafen.loopdrive.LoopDriveGame;

public class MyContactListener implements ContactListener {

	LoopDriveGame game;
	
	public MyContactListener(LoopDriveGame game) {
		this.game = game; 
	}
	
	
	@Override
	public void beginContact(Contact contact) {
		System.out.println("contact begins ");
		game.getGameScreen().setSaveMe(true);
	}


	@Override
	public void endContact(Contact contact) {
		System.out.println("contact ends");
	
		
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		
		
	}

}
