/*
 * Builds a yes/no exit confirmation as its own group, sized from Constants.width and
 * Constants.height, so those must be set before createExitPopUp runs. The No image only removes
 * the popup group; Yes removes it and then asks the application to exit.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Constants;

public class ExitPopUp extends Group{
	Group groupExit;
	
	public void createExitPopUp(){
		
		groupExit = new Group();
		
		Image image = new Image(AssestManager.exit_popupBg);
		Image no = new Image(AssestManager.no);
		Image yes = new Image(AssestManager.yes);
		
		// The panel is 0.888888 of the width and centred horizontally; with width 480 it is about
		// 426.7 wide, starting at about 26.7.
		image.setBounds((Constants.width-Constants.width*0.888888f)/2,(Constants.height-Constants.height*0.5328f)/2, Constants.width*0.888888f , Constants.height*0.5528f);// create a bound for image
		// Button heights come from the width, not the height, so their shape stays fixed across
		// aspect ratios; Yes sits above No because scene2d y grows upward.
		no.setBounds(Constants.width*0.3f,Constants.height*0.35f, Constants.width*0.4f , Constants.width*0.15f);// create a bound for image
		yes.setBounds(Constants.width*0.3f,Constants.height*0.45f, Constants.width*0.4f , Constants.width*0.15f);// create a bound for image

		
		groupExit.addActor(image);
		groupExit.addActor(no);
		groupExit.addActor(yes);
		
		//to remove popup with no button/ remove popup from screen
		no.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupExit.remove();
			}
			
		});
		//to exit game 
		yes.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupExit.remove();
				Gdx.app.exit();
	
				
			}
			
		});
	}
	
}
