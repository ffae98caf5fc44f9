package in.veltafen.loopdrive.model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.loopdrive.utils.AssestManager;

/**
 * A level's button on the level screen: its number over the open or locked image. It is named by
 * its number, so a listener tells the buttons apart with getName().
 */
public class LevelButton extends Actor {

	private boolean locked;
	private GlyphLayout numberLayout;

	public LevelButton(String number, boolean locked) {
		this.locked = locked;
		setName(number);
		numberLayout = new GlyphLayout(AssestManager.popupFont, number);
	}

	public boolean isLocked() {
		return locked;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion image = locked ? AssestManager.level_lock : AssestManager.level_unlock;
		batch.draw(image, getX(), getY(), getWidth(), getHeight());
		BitmapFont font = AssestManager.popupFont;
		font.draw(batch, numberLayout, getX() + (getWidth() - numberLayout.width) / 2,
				getY() + (getHeight() + numberLayout.height) / 2);
	}
}
