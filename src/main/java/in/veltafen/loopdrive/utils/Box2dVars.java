/*
 * Holds game-wide tuning values as statics: collision bits, car, track and tyre sizes and speeds
 * derived from the screen width, plus mutable level and life counters shared across the game. The
 * size fields call Gdx.graphics while the class initializes, so the class must first be touched
 * after the libGDX backend has set that up. Every derived value is computed once at that moment
 * and does not follow later resizes.
 */
package in.veltafen.loopdrive.utils;

import com.badlogic.gdx.Gdx;

public class Box2dVars {
	
	public static final float BOX_TO_WORLD =100;
	
	
	public static final float PPM = 1;
	public static final float carWidth = 20;
	public static final float carHeight = 20;

	/**
	 * Each value is a distinct single bit, so categories can be combined into one mask with
	 * bitwise OR.
	 */
	public static final short BIT_GROUND = 2;
	public static final short BIT_CAR1 = 4;
	public static final short BIT_CAR2 = 8;
	
	
	public static int openLevel;
	public static CarType[] carType={CarType.CAR_OPPONENT1,CarType.CAR_OPPONENT2,CarType.CAR_OPPONENT3,CarType.CAR_OPPONENT4,CarType.CAR_OPPONENT5};

	public enum CarType{
		
		CAR_OPPONENT1,
		CAR_OPPONENT2,
		CAR_OPPONENT3,
		CAR_OPPONENT4,
		CAR_OPPONENT5,
	}
	
	public enum ThemeType 
	{
		NORMAL,
		NIGHT,
		JUNGLE,
		CITY,
		FIELD,
		GALAXY,
	}

	/**
	 * The standard and current pairs read the same calls at load time, so they hold equal values.
	 */
	public static final float standardScreenWidth = Gdx.graphics.getWidth();
	public static final float standardScreenHeight = Gdx.graphics.getHeight();
	//current screen height and width
	public static final float screen_Width = Gdx.graphics.getWidth();
	public static final float screen_Height = Gdx.graphics.getHeight();

	
	/**
	 * With an 800-wide screen, the circular track is 400 by 400 and the triangular and rectangular
	 * ones are 600 by 600.
	 */
	public static float circularTrackWidth = standardScreenWidth / 2;
	public static float circularTrackHeight = standardScreenWidth / 2;
	public static float triangularTrackWidth = (standardScreenWidth / 2) * 1.5f;
	public static float triangularTrackHeight = (standardScreenWidth / 2) * 1.5f;
	public static float rectangularTrackWidth = (standardScreenWidth / 2) * 1.5f;
	public static float rectangularTrackHeight = (standardScreenWidth / 2) * 1.5f;
	public static int screenAddCount = 0;

	/**
	 * With width 800 these come to 8 for normal, 16 for accelerated and 2.4 for braking.
	 */
	public static float car_Normal_Speed = standardScreenWidth * 0.01f;
	public static float car_accelerated_Speed = standardScreenWidth * 0.02f;
	public static float car_break_Speed = standardScreenWidth * 0.003f;

	// tyre size
	public static float tyreWidth = standardScreenWidth * 0.1291f / 2 * PPM;
	public static float tyreHeight = standardScreenWidth * 0.0325f;

	//linear track 
	public static float LinearTrackHeight=standardScreenHeight*0.15f;
	public static float LinearTrackWidth=standardScreenWidth*0.75f;
	
	public static int totalLevel= 30;
	
	
	public static  int currentlevel = 0 ;
	
	public static int getCurrentLevel() {
		return currentlevel;
	}

	public static int lifeLine = 1 ; 
	

	public enum PathType {
		CIRCULAR,
		TRIANGULAR,
		RECTANGULAR,
		LINEAR
	}


}
