/*
 * Checks how opponent cars move on the four track kinds. The first test forces the world's Random
 * so that four addmoreScreen calls add one kind each. It then steps a WorldController 800 times
 * and compares each car's path bounds with its track. The second test builds a triangular track as
 * the thirtieth screen would. It then steps that track's new cars through their triangle motion by
 * hand.
 */
package in.veltafen.loopdrive.world;

import static in.veltafen.loopdrive.utils.Box2dVars.PathType.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.controller.WorldController;
import in.veltafen.loopdrive.model.*;
import in.veltafen.loopdrive.screens.CircularTrackView;
import in.veltafen.loopdrive.screens.GameScreen;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.utils.Box2dVars.PathType;
import in.veltafen.stubs.GameDevice;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class GameWorldTest {

	/** Each kind addmoreScreen draws carries the opponent count set (a line one car) round its own
	 * path inside its track: a circle keeps its radius, a line its height. */
	@Test
	public void eachTrackKindRunsItsOpponentsAlongItsOwnPath() {
		LoopDriveGame game = GameDevice.start().game();
		new GameScreen(game); // the controller asks the game screen whether the game is over
		GameWorld w = game.getGameWorld();
		// The world is set for four tracks and two opponents each.
		w.setRandomNumberOfTracks(4);
		w.setNoOfOpponentCar(2);
		for (int k = 0; k < 4; k++) {
			int kind = k;
			// nextInt returns k whatever bound is asked, so the k-th addmoreScreen makes every one
			// of its random choices as k.
			w.setRandom(new Random() {
				@Override
				public int nextInt(int bound) {
					return kind;
				}
			});
			w.addmoreScreen();
		}
		// Index 2 is the rectangular track added here; the earlier entries were already in the
		// world.
		RectangularTrackView r = w.getRectangularTrackList().get(2);
		TriangularTrackView t = w.getTriangularTrackViews().get(0);
		CircularTrackView c = w.getCircleTrackViewList().get(0);
		LineTrackView l = w.getLineTrackList().get(0);
		Map<PathType, Rectangle> tracks = new EnumMap<>(PathType.class);
		tracks.put(RECTANGULAR, new Rectangle(r.getPosition().x, r.getPosition().y, r.getWidth(), r.getHeight()));
		tracks.put(TRIANGULAR, new Rectangle(t.getPosition().x, t.getPosition().y, t.getWidth(), t.getHeight()));
		tracks.put(CIRCULAR, new Rectangle(c.getPosition().x, c.getPosition().y, c.getWidth(), c.getHeight()));
		tracks.put(LINEAR, new Rectangle(l.getPosition().x, l.getPosition().y, l.getWidth(), l.getHeight()));

		List<ObstaclesCar> cars = w.getObstaclesList();
		List<List<Vector2>> paths = new ArrayList<>();
		cars.forEach(car -> paths.add(new ArrayList<>()));
		WorldController controller = new WorldController(game);
		// The world is updated 800 times, and every car's position is recorded after each update.
		for (int step = 0; step < 800; step++) {
			controller.update();
			for (int i = 0; i < cars.size(); i++)
				paths.get(i).add(cars.get(i).getPosition().cpy());
		}
		Map<PathType, Integer> perKind = new EnumMap<>(PathType.class);
		for (int i = 0; i < cars.size(); i++) {
			PathType kind = cars.get(i).getPathType();
			perKind.merge(kind, 1, Integer::sum);
			// path starts as a zero-size box at the first point, and merge grows it to cover each
			// later point.
			Rectangle track = tracks.get(kind), path = new Rectangle(paths.get(i).get(0).x, paths.get(i).get(0).y, 0, 0);
			paths.get(i).forEach(path::merge);
			// The path must stay inside the track widened by 24 on every side. For a 300-wide
			// track, x may run from track.x − 24 to track.x + 324.
			assertTrue(kind + " " + path, new Rectangle(track.x - 24, track.y - 24, track.width + 48, track.height + 48)
					.contains(path));
			// The path must cover more than half the track's width, and more than half its height
			// except on a line, where its height stays 0.
			assertTrue(kind + " " + path, path.width > track.width / 2
					&& (kind == LINEAR ? path.height == 0 : path.height > track.height / 2));
			if (kind == CIRCULAR)
				for (Vector2 p : paths.get(i))
					assertEquals(path.width / 2, p.dst(path.getCenter(new Vector2())), 1);
		}
		// EnumMap prints keys in PathType declaration order, with one car on the line and two on
		// each other kind.
		assertEquals("{CIRCULAR=2, TRIANGULAR=2, RECTANGULAR=2, LINEAR=1}", perKind.toString());
		for (ObstaclesCar car : cars)
			if (car.getPathType() == CIRCULAR)
				assertEquals(Math.toRadians(car.getRotation()), car.getBody().getAngle(), 1e-4);
	}

	/** From the thirtieth screen a triangle's opponents take a random step of the radius table; the
	 * six-leg triangle path then closes its loop inside the track, its body moving with it. */
	@Test
	public void lateTriangleOpponentsGetTheirStepAndTheSixLegPathLoopsWithItsBody() {
		LoopDriveGame game = GameDevice.start().game();
		List<ObstaclesCar> cars = game.getGameWorld().getObstaclesList();
		// The cars that the new track adds are those after this count.
		int before = cars.size();
		Box2dVars.screenAddCount = 30;
		new TriangularTrackView(new Vector2(0, 0), game, game.getGameWorld(), 3);
		// screenAddCount is set back to 0 at once, so later builds in this JVM see the normal
		// value.
		Box2dVars.screenAddCount = 0;
		for (ObstaclesCar car : cars.subList(before, cars.size())) {
			boolean fromTable = false;
			// The triangle step must equal one of the values in the car's radius table.
			for (float step : car.getRadiusoftrack())
				fromTable |= step == car.getTrackRadiusTriangle();
			assertTrue(car.getTrackRadiusTriangle() + "", fromTable);
			Rectangle path = new Rectangle(car.getPosition().x, car.getPosition().y, 0, 0);
			// Over 1500 triangle steps, the body's position and angle must agree with the car's
			// after every step.
			for (int i = 0; i < 1500; i++) {
				car.updateTriangleNew();
				path.merge(car.getPosition());
				assertEquals(car.getPosition().x, car.getBody().getPosition().x, 1e-3);
				assertEquals(car.getPosition().y, car.getBody().getPosition().y, 1e-3);
				assertEquals(Math.toRadians(car.getRotation()), car.getBody().getAngle(), 1e-4);
			}
			// The loop must stay within (−24, −24) to (384, 384) and span more than 180 in each
			// direction.
			assertTrue(path + "", new Rectangle(-24, -24, 408, 408).contains(path) && path.width > 180
					&& path.height > 180);
			car.update();
			// After a plain update, the body's position must equal the car's exactly.
			assertEquals(car.getPosition(), car.getBody().getPosition());
		}
	}
}
