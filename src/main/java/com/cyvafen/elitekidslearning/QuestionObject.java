/*
 * Shows a balloon carrying a one- or two-digit number that moves along a path chosen by the shared
 * Tools.displayType, fades in and out, bursts and reacts to taps. Each frame the caller runs
 * update, which moves the balloon and advances the state timer, then draw, which renders the
 * current state and makes the timed changes: APPEAR to RUNNING, VANISH to STANDBY, and DISMISS to
 * STANDBY once the burst animation ends. handleActionDown hit-tests the shared touch point, then
 * gives a medal or a time penalty. Most game state is read and written through static fields of
 * Tools.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class QuestionObject {
	// Constant
	private static final float APPEAR_DURATION = 0.0365f;
	private static final float VANISH_DURATION = 0.0365f;

	/**
	 * Only RUNNING balloons accept taps; draw renders nothing in STANDBY, but update still moves
	 * the balloon.
	 */
	public static enum QObjState {
		STANDBY, RUNNING, DISMISS, VANISH, APPEAR
	}

	// Variable
	private float X = -200, Y = -200;
	private int width = 105, height = 150;
	private QObjState mState;
	/**
	 * Path parameter for update: one unit is a full lap in CIRCLE, and it scales the sweep across
	 * the screen in SINUS and SINUSVERT.
	 */
	private float position = 0;
    private float radius = 275;
	private boolean isAnswer = false;
	private int value;
	private Color BalloonColor;
	private float tp = 1;
	/**
	 * Climb step for FREEUP; it grows by 0.4 each update, so the balloon speeds up as it rises.
	 */
	private float cptSin = 0;
	/**
	 * Stores the medal totals, which are raised on each correct tap.
	 */
	private PreferencesHelper pref = new PreferencesHelper();

	private float stateTime;
	/**
	 * Size of the current burst frame in DISMISS, recomputed each draw.
	 */
	private float diswidth, disheight;
	private TextureRegion currentFrame;

	/**
	 * nb1 holds the tens digit, or the only digit; nb2 holds the ones digit and is null for values
	 * under 10.
	 */
	private GameNumber nb1, nb2;
	private Color nb1Color;
    /**
     * Centre of the CIRCLE path, which has radius 275.
     */
    private int centerx, centery;

	QuestionObject() {
		SetState(QObjState.STANDBY);
        centerx = 360;
        centery = 300;
	}

	public void SetIsAnswer(boolean val) {
		isAnswer = val;
	}

	public boolean GetIsAnswer() {
		return isAnswer;
	}

	// State
	public void SetState(QObjState val) {

		// Timed states restart stateTime at 0 so their key frames begin from the first entry;
		// DISMISS also plays the pop sound.
		switch (val) {
		case DISMISS:
			stateTime = 0;
			Tools.PlayPoP();
			break;
		case VANISH:
			stateTime = 0;

			if (nb1 != null) {
				nb1.SetState(GameNumber.NumberState.NORMAL);
			}

			if (nb2 != null) {
				nb2.SetState(GameNumber.NumberState.NORMAL);
			}
			break;
		case APPEAR:
			stateTime = 0;

			if (nb1 != null) {
				nb1.SetState(GameNumber.NumberState.NORMAL);
			}

			if (nb2 != null) {
				nb2.SetState(GameNumber.NumberState.NORMAL);
			}

			break;

		default:
			break;
		}
		mState = val;
	}

	public QObjState GetState() {
		return mState;
	}

	// Value
	public void SetValue(int val) {

		// Splits the value into digit objects: 7 gives nb1=7 and no nb2, and 42 gives nb1=4 and
		// nb2=2.
		value = val;

		// Each new value gets fresh random balloon and digit colours; the fades later write their
		// alpha in place.
		BalloonColor = Tools.RandomizeColor();

		if (value / 10 < 1) {
			nb1 = new GameNumber(value);
			nb2 = null;
			nb1Color = Tools.RandomizeColor();
		} else {
			nb2 = new GameNumber(value % 10);
			nb1 = new GameNumber(value / 10);
			nb1Color = Tools.RandomizeColor();
		}

	}

	public int GetValue() {
		return value;
	}

	// X
	public void SetX(float val) {
		X = val;
	}

	public float GetX() {
		return X;
	}

	// Y
	public void SetY(float val) {
		Y = val;
	}

	public float GetY() {
		return Y;
	}

	// width
	public void SetWidth(int val) {
		width = val;
	}

	public int GetWidth() {
		return width;
	}

	// height
	public void SetHeight(int val) {
		height = val;
	}

	public int GetHeight() {
		return height;
	}

	public void update(float delta) {

		// Speed rises with difficulty but levels off: difficulty 2 gives 2/1600 = 0.00125 per
		// call, about 790 calls per CIRCLE lap. The step is scaled by (1 + delta), so movement
		// depends mostly on the call count, not elapsed time.
		float speed = (float) Tools.Difficulty
				/ (Tools.Difficulty * 300 + 1000);

		switch (Tools.displayType) {
		case CIRCLE:
			// Position decreases here, so the angle runs backward around the centre.
			X = (float) (centerx + radius * Math.cos(position * 2 * Math.PI));
			Y = (float) (centery + radius * Math.sin(position * 2 * Math.PI));
			position -= (1 + delta) * speed;
			break;
		case SINUS:
			// X wraps from about 1200 back to -105, the balloon width. Position 0.5 gives X = 545,
			// and Y swings 150 around 240.
			X = 1300 * position % 1305 - 105;
			Y = (float) Math.sin(X / 100) * 150 + 240;
			position += (1 + delta) * speed;
			break;
		case SINUSVERT:
			// Same wrap on the vertical axis, from -150 (the balloon height), with X swinging 300
			// around 340.
			Y = 900 * position % 950 - 150;
			X = (float) Math.sin(Y / 100) * 300 + 340;
			position += (1 + delta) * speed;
			break;
		case FREEUP:
			// Climbs faster each call and sways sideways with Y; once past 800 the balloon is set
			// to STANDBY.
			Y += cptSin;
			X += 10 * Math.sin(Y / 50);
			position += (1 + delta) * speed;

			if (Y > 800){
				SetState(QObjState.STANDBY);
			}
			cptSin += 0.4f;
			break;
		default:
			break;
		}

		// Only the timed states advance stateTime; RUNNING and STANDBY leave it where it is.
		if (mState == QObjState.APPEAR || mState == QObjState.VANISH
				|| mState == QObjState.DISMISS) {
			stateTime += delta;
		}

	}

	public float getStateTime() {
		return stateTime;
	}

	public void SetPosition(float val) {
		position = val;
	}

	public float GetPosition() {
		return position;
	}

	public void draw(SpriteBatch spriteBatch) {

		switch (mState) {
		case RUNNING:
                // Tinted blank balloon first, drawn 1 px right at width 102, then the overlay
                // drawn in white at full size.
                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                spriteBatch.setColor(BalloonColor);
                spriteBatch.draw(Tools.blankballoon, X + 1, Y, 102, height);
                // The batch colour is reset to white so that later draws in the batch are not
                // tinted.
                spriteBatch.setColor(1,1,1,1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                spriteBatch.draw(Tools.transparentballoon, X, Y, width, height);

			// Two digits sit side by side at 45x65; a single digit is drawn larger, at 60x90.
			if (nb2 != null) {
				spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
				spriteBatch.setColor(nb1Color);
				nb1.draw(spriteBatch, 13 + X, Y + 62, 45,
						65);
				nb2.draw(spriteBatch, 47 + X, Y + 62, 45,
						65);
                spriteBatch.setColor(1,1,1,1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			} else {
                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
				spriteBatch.setColor(nb1Color);
				nb1.draw(spriteBatch, 21 + X, 45 + Y, 60,
						90);
                spriteBatch.setColor(1,1,1,1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}

			break;
		case DISMISS:

			Tools.dismiss.setPlayMode(Animation.NORMAL);
			// Completion is checked before the frame is fetched, so looping in getKeyFrame never
			// wraps back to the start. When the burst ends, the bad-answer reset runs once and the
			// balloon goes to STANDBY.
			if (Tools.dismiss.isAnimationFinished(getStateTime())) {
				SetState(QObjState.STANDBY);
				stateTime = 0;
				Tools.InitBadAnswer();
			} else {
				currentFrame = Tools.dismiss.getKeyFrame(getStateTime(), true);

				// The burst grows with the key frame index
				diswidth = Tools.dismiss.getKeyFrameIndex(stateTime)
						/ 20f
						* currentFrame.getRegionWidth();
				disheight = Tools.dismiss.getKeyFrameIndex(stateTime)
						/ 20f
						* currentFrame.getRegionHeight();

				// Centred on the blank balloon texture's centre; key frame 10 of a 200-px region
				// draws it 100 px wide.
				spriteBatch
						.draw(currentFrame,
								X + Tools.blankballoon.getWidth() / 2f - diswidth / 2,
								Y + Tools.blankballoon.getHeight() / 2f - disheight / 2,
								diswidth, disheight);

			}

			break;
		case VANISH:

			// The alpha from the Vanish table is written into BalloonColor and nb1Color, and it
			// stays on those objects after the fade.
			tp = getKeyTransparency(getStateTime());

            spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            BalloonColor.a = tp;
            spriteBatch.setColor(BalloonColor);
            spriteBatch.draw(Tools.blankballoon, X + 1, Y, 102, height);
            spriteBatch.setColor(1,1,1,1);
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            spriteBatch.setColor(1,1,1,tp);
			spriteBatch.draw(Tools.transparentballoon, X, Y, width, height);
			spriteBatch.setColor(1,1,1,1);
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

			if (nb2 != null) {
                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                nb1Color.a = tp;
                spriteBatch.setColor(nb1Color);
				nb1.draw(spriteBatch, 13 + X, Y + 62, 45,
						65);
				nb2.draw(spriteBatch, 47 + X, Y + 62, 45,
						65);
                spriteBatch.setColor(1,1,1,1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			} else {

                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                nb1Color.a = tp;
                spriteBatch.setColor(nb1Color);
				nb1.draw(spriteBatch, 21 + X, 45 + Y, 60,
						90);
                spriteBatch.setColor(1,1,1,1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}

			// Checked after drawing, so the last faded frame is shown before the balloon leaves
			// the screen.
			if (isVanishFinished(getStateTime())) {
				SetState(QObjState.STANDBY);
			}

			break;
		case APPEAR:

			tp = getKeyTransparency(getStateTime());

            spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            BalloonColor.a = tp;
            spriteBatch.setColor(BalloonColor);
            spriteBatch.draw(Tools.blankballoon, X + 1, Y, 102, height);
            spriteBatch.setColor(1,1,1,1);
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            spriteBatch.setColor(1,1,1,tp);
            spriteBatch.draw(Tools.transparentballoon, X, Y, width, height);
            spriteBatch.setColor(1,1,1,1);
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

			if (nb2 != null) {
				spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                nb1Color.a = tp;
                spriteBatch.setColor(nb1Color);
				nb1.draw(spriteBatch, 13 + X, Y + 62, 45,
						65);
				nb2.draw(spriteBatch, 47 + X, Y + 62, 45,
						65);
                spriteBatch.setColor(1,1,1,1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			} else {

                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                nb1Color.a = tp;
                spriteBatch.setColor(nb1Color);
                nb1.draw(spriteBatch, 21 + X, 45 + Y, 60,
						90);
                spriteBatch.setColor(1,1,1,1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}

			// APPEAR ends by entering RUNNING, and taps are accepted only from then on.
			if (isAppearFinished(getStateTime())) {
				SetState(QObjState.RUNNING);
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Returns true for any tap inside a RUNNING balloon, right or wrong, as long as the shared
	 * display is not already FREEUP. The hit box is half-open: X <= touch < X + width, and the
	 * same for Y.
	 */
	public boolean handleActionDown() {

		boolean result = false;

		if (mState == QObjState.RUNNING) {

			if (Tools.displayType != Tools.DisplayType.FREEUP) {

				if (Tools.touch_X >= X && Tools.touch_X < X + GetWidth()
						&& Tools.touch_Y >= Y && Tools.touch_Y < Y + GetHeight()) {

					// Check if this answer is good
					if (isAnswer) {

						position = X;
						// displayType is shared, so every balloon's next update uses the FREEUP
						// climb.
						Tools.displayType = Tools.DisplayType.FREEUP;

						Tools.question.SetState(Question.QuestionState.VANISH);

						// When LastSet is true, the final question of the objective gives the
						// bravo effect and InitGoodAnswer instead of a medal. For example,
						// currentQuestion 9 and objective 10 gives 10 < 10, which is false, so the
						// bravo branch runs.
						if (!Tools.LastSet) {

							// Medal by elapsed GameTime: up to 4 gives gold, up to 8 silver, and
							// more than that bronze, so 6 gives silver. Each medal raises the
							// session count and the stored total.
							if (Tools.GameTime <= 4) {
								Tools.Gold.SetState(Medal.MedState.APPEAR);
								Tools.nbGold++;
								pref.setGold(pref.getGold() + 1);
							} else if (Tools.GameTime <= 8) {
								Tools.Silver.SetState(Medal.MedState.APPEAR);
								Tools.nbSilver++;
								pref.setSilver(pref.getSilver() + 1);
							} else {
								Tools.Bronze.SetState(Medal.MedState.APPEAR);
								Tools.nbBronze++;
								pref.setBronze(pref.getBronze() + 1);
							}

							Tools.GoodAnswer.play();
						} else {
							if (Tools.currentQuestion + 1 < Tools.currentObjective) {

								if (Tools.GameTime <= 4) {
									Tools.Gold
											.SetState(Medal.MedState.APPEAR);
									Tools.nbGold++;
									pref.setGold(pref.getGold() + 1);
								} else if (Tools.GameTime <= 8) {
									Tools.Silver
											.SetState(Medal.MedState.APPEAR);
									Tools.nbSilver++;
									pref.setSilver(pref.getSilver() + 1);
								} else {
									Tools.Bronze
											.SetState(Medal.MedState.APPEAR);
									Tools.nbBronze++;
									pref.setBronze(pref.getBronze() + 1);
								}

								Tools.GoodAnswer.play();

							} else {

								// Celebration particle effect
								Tools.bravoEffect = new ParticleEffect();
								Tools.bravoEffect.load(Gdx.files
										.internal("effects/bravo.p"), Gdx.files
										.internal("effects"));
								Tools.bravoEffect.setPosition(400, 850);
								Tools.bravoEffect.start();

								// Init and update all data
								Tools.InitGoodAnswer();

							}
						}
					} else {
						// Wrong answer, delete QuestionObject
						SetState(QObjState.DISMISS);
						// Bad answer adds 4s to game time.
						Tools.GameTime += 4;

					}

					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Looks up the fade alpha for the clamped frame index; states other than VANISH and APPEAR are
	 * fully opaque.
	 */
	public float getKeyTransparency(float stateTime) {
		float KeyTransparency = 1;
		int frameNumber = getKeyFrameIndex(stateTime);

		switch (mState) {
		case VANISH:
			KeyTransparency = Tools.Vanish[frameNumber];
			break;
		case APPEAR:
			KeyTransparency = Tools.Appear[frameNumber];
			break;
		default:
			KeyTransparency = 1;
			break;
		}
		return KeyTransparency;
	}

	/**
	 * stateTime 0.2 in VANISH gives 0.2/0.0365 = 5.48, so index 5, which is then capped at the
	 * table's last index.
	 */
	public int getKeyFrameIndex(float stateTime) {
		int frameNumber = 0;

		switch (mState) {
		case VANISH:
			frameNumber = (int) (stateTime / VANISH_DURATION);
			if (Tools.Vanish.length == 1)
				return 0;
			break;
		case APPEAR:
			frameNumber = (int) (stateTime / APPEAR_DURATION);
			if (Tools.Appear.length == 1)
				return 0;
			break;
		default:
			frameNumber = 0;
			break;
		}

		// Once the frame number is calculated, it is compared with the arrays
		// length.
		// The program picks the smallest value (frameNumber or arrays length -
		// 1), so it never goes past the array's last index.
		switch (mState) {
		case VANISH:
			frameNumber = Math.min(Tools.Vanish.length - 1, frameNumber);
			break;
		case APPEAR:
			frameNumber = Math.min(Tools.Appear.length - 1, frameNumber);
			break;
		default:
			break;
		}

		return frameNumber;
	}

	/**
	 * Uses the unclamped index, so it becomes true only after the last entry has shown for a full
	 * duration. A 10-entry table finishes at 0.365 s.
	 */
	public boolean isVanishFinished(float stateTime) {
		boolean result = false;

		// If the state is VANISH
		if (mState == QObjState.VANISH)
			// Calculating frame number by dividing current stateTime
			// with specified key frame duration
			result = ((int) (stateTime / VANISH_DURATION)) > (Tools.Vanish.length - 1);

		// Return the animation is finished or not
		return result;
	}

	/**
	 * Same rule as isVanishFinished, applied to the Appear table.
	 */
	public boolean isAppearFinished(float stateTime) {
		boolean result = false;

		// If the state is APPEAR
		if (mState == QObjState.APPEAR)
			// Calculating frame number by dividing current stateTime
			// with specified key frame duration
			result = ((int) (stateTime / APPEAR_DURATION)) > (Tools.Appear.length - 1);

		// Return the animation is finished or not
		return result;
	}

	/**
	 * Releases the digit objects; either may be null depending on the last value.
	 */
	public void dispose() {
		if (nb1 != null)
			nb1.dispose();
		if (nb2 != null)
			nb2.dispose();
	}
}
