package in.veltafen.loopdrive.controller;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.model.ObstaclesCar;
import in.veltafen.loopdrive.utils.Box2dVars;

import java.util.Random;

/**
 * Drives obstacle cars each frame by dispatching on each car's path type. Nothing moves once the
 * game screen reports game over.
 */
public class WorldController {

	// This class will control the updates of objects on the game screen.
	LoopDriveGame game;
	Random random;
	int count;
	float[] circleSpeed = { 2, 4, 5 };
	float[] radiusoftrack = {
			Box2dVars.standardScreenWidth * 0.01f,
			Box2dVars.standardScreenWidth * 0.005f,
			Box2dVars.standardScreenWidth * 0.0075f,
			Box2dVars.standardScreenWidth * 0.012f };

	public WorldController(LoopDriveGame game) {
		this.game = game;
		random = new Random();

	}

	public void update() {
		if (!game.getGameScreen().isGameOver()) {
			for (ObstaclesCar obstaclescar : game.getGameWorld().getObstaclesList()) {

				// rectangular path of Car in the track

				if (obstaclescar.getPathType() == Box2dVars.PathType.RECTANGULAR) {

					// triggering update method of rectangular path here in update
					// method with every update.
					obstaclescar.updateForRectangleShapePath();
				}

				// When Car make path of circle
				else if (obstaclescar.getPathType() == Box2dVars.PathType.CIRCULAR) {

					System.out.println("rendering circular obstacle update");
					// Rotation grows by the car's circle speed while below 360, then resets to 0,
					// so the angle wraps each lap.
					if (obstaclescar.getRotation() < 360) {
						obstaclescar.setRotation(obstaclescar.getRotation()
								+ obstaclescar.getCircleSpeed());
					} else
						obstaclescar.setRotation(0);

					// Runs after the rotation step, so the path update sees this frame's angle.
					obstaclescar.updateForCircularShapePath();

				} else if (obstaclescar.getPathType() == Box2dVars.PathType.TRIANGULAR) {

					obstaclescar.updateForTriangleShapePath();

				} else if (obstaclescar.getPathType() == Box2dVars.PathType.LINEAR) {

					obstaclescar.updateForLinePath();

				}

			}
		}
	}
}
