/*
 * Builds and draws one arithmetic or lowest/highest-number question, reading and writing shared
 * Tools fields for difficulty, question type and display type. InitQuestion rolls a question type,
 * a display type and an answer count. It then fills listanswer with one correct QuestionObject at
 * index 0 plus random wrong ones, spreads them over evenly spaced positions, and sets the prompt
 * text and colours. Each frame the caller runs update to advance the fade clock and draw to render
 * the operand digits, the operator or min/max sign and the prompt at the fade alpha. draw itself
 * moves APPEAR to VISIBLE and VANISH to INVISIBLE once the fade tables in Tools run out.
 * GetQuestionVisible stays true until the question is INVISIBLE and every answer object is back in
 * STANDBY.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class Question {
    /**
     * Time each entry of Tools.Appear is shown, in the same units as the delta passed to update;
     * the whole fade lasts Tools.Appear.length times this value, e.g. 10 entries give 0.365.
     */
    private static final float APPEAR_DURATION = 0.03650f;
    /**
     * Time per entry of Tools.Vanish, used for the fade-out the same way APPEAR_DURATION is used
     * for the fade-in.
     */
    private static final float VANISH_DURATION = 0.03650f;
    /**
     * Value of the correct choice; InitQuestion always stores it in listanswer[0].
     */
    private int answer = 0;
    /**
     * Left and right operands of ADDITION or SUBSTRACT; draw compares them with 10 to choose a
     * one- or two-digit layout. MIN and MAX leave them unchanged, but nothing is drawn for them
     * because their digit sprites are null.
     */
    private int nb1;
    private int nb2;
    private int nbBalloon;
    /**
     * Tints rerolled by each InitQuestion; draw overwrites their alpha every frame with tp, so
     * draw must not run before InitQuestion has assigned them.
     */
    private Color colOp;
    private Color colnb1;
    private Color colnb2;
    /**
     * Prompt text colour, chosen in InitQuestion from Tools.CurrentTerrain rather than at random.
     */
    private Color colText;
    private Color colMinMax;
    private Random rand = new Random();
    /**
     * Fade clock, reset to zero by SetState on APPEAR or VANISH and advanced by update only in
     * those two states.
     */
    private float stateTime;
    /**
     * Alpha used for the current frame: taken from the fade tables while fading, and 1 otherwise.
     */
    private float tp = 1f;
    private boolean Success = false;
    /**
     * Width of one answer slot as a fraction of the whole, 1 / listanswer.length; randi is the
     * slot given to listanswer[0].
     */
    private float space = 0;
    private int randi = 0;
    /**
     * Answer choices; index 0 is the correct one and the rest are wrong values, placed on rotated
     * slots so the correct one is not always first.
     */
    private QuestionObject[] listanswer;
    /**
     * Digit sprites: Number1 and Number2 hold the tens and units of nb1 (or Number1 alone for one
     * digit), and Number3 and Number4 do the same for nb2. MIN and MAX set all four to null.
     */
    private GameNumber Number1;
    private GameNumber Number2;
    private GameNumber Number3;
    private GameNumber Number4;
    private int temprand = 0;
    /**
     * Prompt line; its fade follows this question's state through SetState.
     */
    private GeneralText QuestionText = new GeneralText();
    private QuestionState mState;

    /**
     * Starts in APPEAR with no answers, digits or colours. InitQuestion must run before draw, and
     * before the state can reach INVISIBLE, where GetQuestionVisible reads listanswer.
     */
    Question() {
        SetState(QuestionState.APPEAR);
        SetSuccess(false);
    }

    /**
     * True in every state except INVISIBLE. Once INVISIBLE, it stays true while any answer object
     * has not yet returned to STANDBY, so a caller can wait for the answer objects to finish as
     * well.
     */
    public boolean GetQuestionVisible(){
        if (mState == QuestionState.INVISIBLE){
            for (int i = 0; i < listanswer.length; i++) {
                if (listanswer[i].GetState() != QuestionObject.QObjState.STANDBY){
                    return true;
                }
            }
            return false;
        }
        return true;

    }

    /**
     * Flag that is only stored and read here; the constructor clears it.
     */
    public boolean GetSuccess() {
        return this.Success;
    }

    public void SetSuccess(boolean val) {
        this.Success = val;
    }

    public float getStateTime() {
        return stateTime;
    }

    /**
     * Switches state and drives the prompt to match: APPEAR and VANISH restart the fade clock and
     * start the text fading, INVISIBLE clears the text, and VISIBLE only records the state. In
     * every case each existing digit sprite is put back to NORMAL. draw changes mState directly at
     * the end of a fade, so those automatic moves skip this text and digit handling.
     */
    public void SetState(QuestionState val) {
        switch (val) {
            case APPEAR:
                QuestionText.setState(GeneralText.GenTextBoxState.APPEAR);
                stateTime = 0f;
                break;
            case VANISH:
                QuestionText.setState(GeneralText.GenTextBoxState.VANISH);
                stateTime = 0f;
                break;
            case INVISIBLE:
                QuestionText.ClearGeneralText();
                break;
        }
        if(Number1 != null){
            Number1.SetState(GameNumber.NumberState.NORMAL);
        }
        if(Number2 != null){
            Number2.SetState(GameNumber.NumberState.NORMAL);
        }
        if(Number3 != null){
            Number3.SetState(GameNumber.NumberState.NORMAL);
        }
        if(Number4 != null){
            Number4.SetState(GameNumber.NumberState.NORMAL);
        }
        mState = val;
    }

    public QuestionState GetState() {
        return this.mState;
    }

    /**
     * Returns the live array, not a copy; it is null until InitQuestion runs.
     */
    public QuestionObject[] GetQuestionObject() {
        return this.listanswer;
    }

    /**
     * The index must be below GetNbBalloon once InitQuestion has run; otherwise the array access
     * throws.
     */
    public QuestionObject GetQuestionObject(int index) {
        return this.listanswer[index];
    }

    /**
     * Equals listanswer.length after InitQuestion.
     */
    public int GetNbBalloon() {
        return this.nbBalloon;
    }

    /**
     * Advances the fade clock only while fading, so stateTime keeps its last value in VISIBLE and
     * INVISIBLE; the prompt text is updated on every call.
     */
    public void update(float delta) {
        if (mState == QuestionState.APPEAR || mState == QuestionState.VANISH) {
            stateTime += delta;
        }
        QuestionText.update(delta);
    }

    /**
     * Builds a new question from scratch. The order matters: the question type must be rolled
     * before the switch reads Tools.questionType, and nbBalloon before listanswer is sized.
     * Tools.Difficulty must be 1, 2 or 3; with any other value the array slots stay null and the
     * APPEAR loop at the end throws a NullPointerException.
     */
    public void InitQuestion() {
        Tools.ObjectAppeared = false;
        InitDisplayType();
        InitQuestionType();
        InitNbBalloon();
        Tools.InitObjective();
        this.listanswer = null;
        // One slot per answer object; for difficulties 1 to 3 the length is at least 3.
        this.listanswer = new QuestionObject[nbBalloon];

        if (Tools.Difficulty == 1) {

            switch (Tools.questionType) {
                case ADDITION:
                    // nb1 is 0 to 9, so temprand is 1 to 10 and nb2 stays below 10 - nb1, which
                    // keeps the sum at most 9. For example, nb1 = 6 gives temprand 4, nb2 from 0
                    // to 3 and an answer from 6 to 9.
                    nb1 = rand.nextInt(10);
                    temprand = 10 - nb1;
                    if (temprand != 0) {
                        nb2 = rand.nextInt(temprand);
                    } else {
                        nb2 = 0;
                    }
                    // Single-digit operands use only Number1 and Number3.
                    Number2 = null;
                    Number4 = null;
                    Number1 = new GameNumber(nb1);
                    Number3 = new GameNumber(nb2);
                    answer = nb1 + nb2;

                    // Index 0 always holds the correct value and is the only object marked as the
                    // answer.
                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    // Each wrong value is redrawn from 0 to 9 until it differs from answer; wrong
                    // values may match each other.
                    for (int i = 1; i < listanswer.length; i++) {
                        int tmp = answer;
                        while (tmp == answer) {
                            tmp = rand.nextInt(10);
                        }

                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tmp);
                    }
                    space = 0;
                    // Difficulty 1 picks the starting slot from 1 to length - 1, so the correct
                    // answer never gets position 0. The loop ends because length is at least 3
                    // here.
                    randi = 0;
                    while (randi == 0) {
                        randi = rand.nextInt(listanswer.length);
                    }
                    space = 1f / listanswer.length;
                    // Slot i gets ((randi + i) mod length) * space, a rotation of evenly spaced
                    // positions. With 4 answers and randi = 2 the positions are 0.5, 0.75, 0 and
                    // 0.25, with the correct one at 0.5.
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }
                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case SUBSTRACT:
                    // nb1 becomes 2 to 11 and is capped at 9, so it ranges from 2 to 9, with 9 the
                    // most frequent. nb2 is 0 to nb1 - 1, so the difference is 1 to 9 and never
                    // negative.
                    nb1 = rand.nextInt(10);
                    nb1 += 2;
                    if (nb1 >= 10) {
                        nb1 = 9;
                    }
                    if (nb1 != 0) {
                        nb2 = rand.nextInt(nb1);
                    } else {
                        nb2 = 0;
                    }
                    Number2 = null;
                    Number4 = null;
                    Number1 = new GameNumber(nb1);
                    Number3 = new GameNumber(nb2);
                    answer = nb1 - nb2;

                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        int tmp = answer;
                        while (tmp == answer) {
                            tmp = rand.nextInt(10);
                        }

                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tmp);
                    }

                    space = 0f;
                    randi = 0;
                    while (randi == 0) {
                        randi = rand.nextInt(listanswer.length);
                    }

                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }

                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case MIN:
                    Number2 = null;
                    Number4 = null;
                    Number1 = null;
                    Number3 = null;
                    // The correct value is 0 to 4 and every wrong value is answer + 1 to 9,
                    // because nextInt(9 - answer) gives 0 to 8 - answer before the +1 shift. For
                    // example, answer 3 gives wrong values 4 to 9, so the correct one is always
                    // the strict lowest.
                    answer = rand.nextInt(5);
                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        int tempanswer = 9 - answer;
                        tempanswer = rand.nextInt(tempanswer);
                        tempanswer = answer + tempanswer + 1;
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tempanswer);
                    }
                    space = 0f;
                    randi = 0;
                    while (randi == 0) {
                        randi = rand.nextInt(listanswer.length);
                    }

                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }

                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case MAX:
                    Number2 = null;
                    Number4 = null;
                    Number1 = null;
                    Number3 = null;
                    // Correct value 5 to 9; each wrong value comes from nextInt(answer), so it is
                    // 0 to answer - 1 and the correct one is the strict highest.
                    answer = rand.nextInt(5);
                    answer += 5;
                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(rand.nextInt(answer));
                    }

                    space = 0f;
                    randi = 0;
                    while (randi == 0) {
                        randi = rand.nextInt(listanswer.length);
                    }
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }
                        listanswer[i].SetPosition(temp);
                    }
                    break;
            }
        } else if (Tools.Difficulty == 2) {
            switch (Tools.questionType) {
                case ADDITION:
                    // nb1 is 10 to 19 and nb2 is 0 to 19 - nb1, so the sum is 10 to 19. For
                    // example, nb1 = 17 gives temprand 3, nb2 from 0 to 2 and an answer from 17 to
                    // 19.
                    nb1 = rand.nextInt(10);
                    nb1 += 10;
                    temprand = 20 - nb1;
                    if (temprand != 0) {
                        nb2 = rand.nextInt(temprand);
                    } else {
                        nb2 = 0;
                    }
                    // nb1 is always at least 10 here, so it is split into a tens digit (Number1)
                    // and a units digit (Number2). nb2 is below 10 and uses Number3 alone.
                    if (nb1 >= 10) {
                        Number1 = new GameNumber(nb1 / 10);
                        Number2 = new GameNumber(nb1 % 10);
                    } else {
                        Number1 = new GameNumber(nb1);
                        Number2 = null;
                    }
                    if (nb2 >= 10) {
                        Number3 = new GameNumber(nb2 / 10);
                        Number4 = new GameNumber(nb2 % 10);
                    } else {
                        Number3 = new GameNumber(nb2);
                        Number4 = null;
                    }
                    answer = nb1 + nb2;

                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        int tmp = answer;
                        while (tmp == answer) {
                            // Wrong values are 10 to 19, the same range as the correct sum.
                            tmp = rand.nextInt(10) + 10;
                        }

                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tmp);
                    }
                    space = 0;
                    // From difficulty 2 on, randi may be 0, so the correct answer can take the
                    // first position.
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }
                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case SUBSTRACT:
                    // nb1 is 10 to 19 and nb2 is 0 to 9, so the difference is 1 to 19, and nb2
                    // always uses Number3 alone.
                    nb1 = rand.nextInt(10);
                    nb1 += 10;
                    nb2 = rand.nextInt(10);
                    if (nb1 >= 10) {
                        Number1 = new GameNumber(nb1 / 10);
                        Number2 = new GameNumber(nb1 % 10);
                    } else {
                        Number1 = new GameNumber(nb1);
                        Number2 = null;
                    }
                    if (nb2 >= 10) {
                        Number3 = new GameNumber(nb2 / 10);
                        Number4 = new GameNumber(nb2 % 10);
                    } else {
                        Number3 = new GameNumber(nb2);
                        Number4 = null;
                    }
                    answer = nb1 - nb2;

                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        int tmp = answer;
                        while (tmp == answer) {
                            // Wrong values 0 to 19, redrawn while equal to the answer.
                            tmp = rand.nextInt(20);
                        }

                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tmp);
                    }

                    space = 0f;
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }

                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case MIN:
                    Number2 = null;
                    Number4 = null;
                    Number1 = null;
                    Number3 = null;
                    // Same scheme as at difficulty 1 with wider ranges: correct value 0 to 14,
                    // wrong values answer + 1 to 29.
                    answer = rand.nextInt(15);
                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        int tempanswer = 29 - answer;
                        tempanswer = rand.nextInt(tempanswer);
                        tempanswer = answer + tempanswer + 1;
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tempanswer);
                    }
                    space = 0f;
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }

                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case MAX:
                    Number2 = null;
                    Number4 = null;
                    Number1 = null;
                    Number3 = null;
                    // Correct value 15 to 29; wrong values 0 to answer - 1, so the correct one is
                    // the strict highest.
                    answer = rand.nextInt(15);
                    answer += 15;
                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(rand.nextInt(answer));
                    }

                    space = 0f;
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }
                        listanswer[i].SetPosition(temp);
                    }
                    break;
            }
        } else if (Tools.Difficulty == 3) {
            switch (Tools.questionType) {
                case ADDITION:
                    // nb1 is 10 to 29 and temprand is 1 to 20. After the +10 shift nb2 is 10 to 39
                    // - nb1, so both operands have two digits and the sum is 20 to 39. For
                    // example, nb1 = 25 gives nb2 from 10 to 14 and an answer from 35 to 39.
                    nb1 = rand.nextInt(20);
                    nb1 += 10;
                    temprand = 30 - nb1;
                    if (temprand != 0) {
                        nb2 = rand.nextInt(temprand);
                    } else {
                        nb2 = 0;
                    }
                    nb2 += 10;
                    if (nb1 >= 10) {
                        Number1 = new GameNumber(nb1 / 10);
                        Number2 = new GameNumber(nb1 % 10);
                    } else {
                        Number1 = new GameNumber(nb1);
                        Number2 = null;
                    }
                    if (nb2 >= 10) {
                        Number3 = new GameNumber(nb2 / 10);
                        Number4 = new GameNumber(nb2 % 10);
                    } else {
                        Number3 = new GameNumber(nb2);
                        Number4 = null;
                    }
                    answer = nb1 + nb2;

                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        int tmp = answer;
                        while (tmp == answer) {
                            // Wrong values 20 to 40, redrawn while equal to the answer.
                            tmp = rand.nextInt(21) + 20;
                        }
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tmp);
                    }
                    space = 0;
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }
                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case SUBSTRACT:
                    int temprandom = 0;
                    // nb1 is 20 to 39 and nb2 is 10 to nb1 - 1, because nextInt(nb1 - 10) gives 0
                    // to nb1 - 11 before the +10 shift. The difference is therefore 1 to nb1 - 10;
                    // for example, nb1 = 34 gives nb2 from 10 to 33 and an answer from 1 to 24.
                    nb1 = rand.nextInt(20);
                    nb1 += 20;
                    if (nb1 != 0) {
                        temprandom = nb1 - 10;
                        nb2 = rand.nextInt(temprandom);
                        nb2 += 10;
                    } else {
                        nb2 = 0;
                    }
                    if (nb1 >= 10) {
                        Number1 = new GameNumber(nb1 / 10);
                        Number2 = new GameNumber(nb1 % 10);
                    } else {
                        Number1 = new GameNumber(nb1);
                        Number2 = null;
                    }
                    if (nb2 >= 10) {
                        Number3 = new GameNumber(nb2 / 10);
                        Number4 = new GameNumber(nb2 % 10);
                    } else {
                        Number3 = new GameNumber(nb2);
                        Number4 = null;
                    }
                    answer = nb1 - nb2;

                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);

                    for (int i = 1; i < listanswer.length; i++) {
                        int tmp = answer;
                        while (tmp == answer) {
                            // Wrong values 0 to 29, redrawn while equal to the answer.
                            tmp = rand.nextInt(30);
                        }
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tmp);
                    }

                    space = 0f;
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }
                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case MIN:
                    Number2 = null;
                    Number4 = null;
                    Number1 = null;
                    Number3 = null;
                    // Correct value 0 to 39; nextInt(99 - answer) plus answer + 1 puts every wrong
                    // value in answer + 1 to 99.
                    answer = rand.nextInt(40);
                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        int tempanswer = 99 - answer;
                        tempanswer = rand.nextInt(tempanswer);
                        tempanswer = answer + tempanswer + 1;
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(tempanswer);
                    }
                    space = 0f;
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }

                        listanswer[i].SetPosition(temp);
                    }
                    break;

                case MAX:
                    Number2 = null;
                    Number4 = null;
                    Number1 = null;
                    Number3 = null;
                    // Correct value 60 to 99; wrong values 0 to answer - 1.
                    answer = rand.nextInt(40);
                    answer += 60;
                    listanswer[0] = new QuestionObject();
                    listanswer[0].SetValue(answer);
                    listanswer[0].SetIsAnswer(true);
                    for (int i = 1; i < listanswer.length; i++) {
                        listanswer[i] = new QuestionObject();
                        listanswer[i].SetValue(rand.nextInt(answer));
                    }

                    space = 0f;
                    randi = rand.nextInt(listanswer.length);
                    space = 1f / listanswer.length;
                    for (int i = 0; i < listanswer.length; i++) {
                        float temp = randi * space;
                        randi++;
                        if (randi >= listanswer.length) {
                            randi = 0;
                        }
                        listanswer[i].SetPosition(temp);
                    }
                    break;
            }
        }

        // The prompt is loaded in PENDING state; SetState(APPEAR) below then switches it to
        // APPEAR, so this must come before that call.
        switch (Tools.questionType) {
            case ADDITION:
                QuestionText.SetContent(25, 788, 500, 300, 200, "Choose The Correct Answer", GeneralText.GenTextBoxState.PENDING, 0f);
                break;

            case SUBSTRACT:
                QuestionText.SetContent(25, 788, 500, 300, 200, "Choose The Correct Answer", GeneralText.GenTextBoxState.PENDING, 0f);
                break;

            case MIN:
                QuestionText.SetContent(25, 860, 540, 300, 200, "Choose The Lowest Number", GeneralText.GenTextBoxState.PENDING, 0f);
                break;

            case MAX:
                QuestionText.SetContent(25, 860, 540, 300, 200, "Choose The Highest Number", GeneralText.GenTextBoxState.PENDING, 0f);
                break;
        }
        // Fresh tints for the operator, each operand and the min/max sign on every question.
        colOp = Tools.RandomizeColor();
        colnb1 = Tools.RandomizeColor();
        colnb2 = Tools.RandomizeColor();
        colMinMax = Tools.RandomizeColor();

        // The prompt colour depends on the terrain: index 0, index 1 and every other value each
        // get a fixed colour.
        if (Tools.CurrentTerrain == 0) {
            colText = new Color(0.18f, 0.24f, 1f, 1f);
        } else if (Tools.CurrentTerrain == 1) {
            colText = new Color(0.86f, 0f, 0.83f, 1f);
        } else {
            colText = new Color(1f, 0f, 0f, 1f);
        }

        SetState(QuestionState.APPEAR);
        if(Number1 != null){
            Number1.SetState(GameNumber.NumberState.NORMAL);
        }
        if(Number2 != null){
            Number2.SetState(GameNumber.NumberState.NORMAL);
        }
        if(Number3 != null){
            Number3.SetState(GameNumber.NumberState.NORMAL);
        }
        if(Number4 != null){
            Number4.SetState(GameNumber.NumberState.NORMAL);
        }
        // Every answer object starts its own appear animation together with the question.
        for (int i = 0; i < listanswer.length; i++) {
            listanswer[i].SetState(QuestionObject.QObjState.APPEAR);
        }
        // Resets the shared game clock so timing for the new question starts from zero.
        Tools.GameTime = 0f;
    }

    /**
     * Picks one of the three layouts uniformly and stores it in the shared Tools.displayType.
     */
    private void InitDisplayType() {
        int temp = rand.nextInt(3);
        if (temp == 0) {
            Tools.displayType = Tools.DisplayType.CIRCLE;
        }
        if (temp == 1) {
            Tools.displayType = Tools.DisplayType.SINUS;
        }
        if (temp == 2) {
            Tools.displayType = Tools.DisplayType.SINUSVERT;
        }
    }

    /**
     * Picks one of the four question kinds uniformly and stores it in Tools.questionType, which
     * both InitQuestion and draw switch on.
     */
    private  void InitQuestionType() {
        int temp = rand.nextInt(4);
        if (temp == 0) {
            Tools.questionType = Tools.QuestionType.ADDITION;
        }
        if (temp == 1) {
            Tools.questionType = Tools.QuestionType.SUBSTRACT;
        }
        if (temp == 2) {
            Tools.questionType = Tools.QuestionType.MIN;
        }
        if (temp == 3) {
            Tools.questionType = Tools.QuestionType.MAX;
        }
    }

    /**
     * 1 to 5 plus twice the difficulty: difficulty 1 gives 3 to 7 answers, 2 gives 5 to 9, and 3
     * gives 7 to 11.
     */
    private void InitNbBalloon() {
        nbBalloon = rand.nextInt(5);
        nbBalloon++;
        nbBalloon += Tools.Difficulty*2;
    }

    /**
     * Renders nothing when INVISIBLE. Each tinted part sets its colour's alpha to tp and draws,
     * then puts the batch colour back to white and the blend function back to source-alpha
     * blending, so the next sprite starts from the standard state. The state moves to VISIBLE or
     * INVISIBLE only here, after the frame is drawn, so a question that is not drawn stays in its
     * fade state.
     */
    public void draw(SpriteBatch spriteBatch) {
        if (mState != QuestionState.INVISIBLE) {
            if (mState == QuestionState.APPEAR || mState == QuestionState.VANISH) {
                tp = getKeyTransparency(getStateTime());
            }
            else
                tp = 1;

            spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            colnb1.a = tp;
            spriteBatch.setColor(colnb1);
            // Two-digit first operands are drawn as two smaller digits (115 by 150 at y 590) and
            // single digits as one larger digit (135 by 170 at y 570), with digits 0 and 4 given
            // their own x offsets. For MIN and MAX the digit sprites are null, so nothing is drawn
            // whatever nb1 still holds.
            if (nb1 >= 10) {
                if(Number1 != null){
                    if(Number1.GetNumberValue() == 0){
                        Number1.draw(spriteBatch, 672, 590,115, 150);
                    }
                    else if(Number1.GetNumberValue() == 4){
                        Number1.draw(spriteBatch, 685, 590,115, 150);
                    }
                    else {
                        Number1.draw(spriteBatch, 690, 590,115, 150);
                    }
                }

                if(Number2 != null){
                    if(Number2.GetNumberValue() == 0){
                        Number2.draw(spriteBatch, 762, 590,115, 150);
                    }
                    else if(Number2.GetNumberValue() == 4){
                        Number2.draw(spriteBatch, 765, 590,115, 150);
                    }
                    else {
                        Number2.draw(spriteBatch, 770, 590,115, 150);
                    }
                }
            } else {
                if(Number1 != null){
                    if(Number1.GetNumberValue() == 0){
                        Number1.draw(spriteBatch, 732, 570,135, 170);
                    }
                    else if(Number1.GetNumberValue() == 4){
                        Number1.draw(spriteBatch, 745, 570,135, 170);
                    }
                    else {
                        Number1.draw(spriteBatch, 750, 570,135, 170);
                    }
                }
            }
            spriteBatch.setColor(1, 1, 1, 1);
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            colnb2.a = tp;
            spriteBatch.setColor(colnb2);
            // Same layout for the second operand around x 1000, where only digit 0 gets its own
            // offset.
            if (nb2 >= 10) {
                if(Number3 != null){
                    if(Number3.GetNumberValue() == 0){
                        Number3.draw(spriteBatch, 1005, 590,115, 150);
                    }
                    else{
                        Number3.draw(spriteBatch, 1000, 590,115, 150);
                    }
                }
                if(Number4 != null) {
                    if(Number4.GetNumberValue() == 0){
                        Number4.draw(spriteBatch, 1095, 590,115, 150);
                    }
                    else{
                        Number4.draw(spriteBatch, 1080, 590,115, 150);
                    }
                }
            } else {
                if(Number3 != null){
                    if(Number3.GetNumberValue() == 0){
                        Number3.draw(spriteBatch, 1005, 570,135, 170);
                    }
                    else{
                        Number3.draw(spriteBatch, 1000, 570,135, 170);
                    }
                }
            }
            spriteBatch.setColor(1, 1, 1, 1);
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            // The prompt is drawn with the terrain colour and without tp; its fade comes from its
            // own state, set through SetState.
            QuestionText.SetCustomColor(colText);
            QuestionText.draw(spriteBatch);

            spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            colOp.a = tp;
            spriteBatch.setColor(colOp);
            // Operator sign for sums and differences. For MIN and MAX, a tinted blank sign is
            // drawn first and a white overlay is drawn on top at the same spot, both faded by tp.
            switch (Tools.questionType) {
                case ADDITION:
                    spriteBatch.draw(Tools.OperationPlus, 870, 560, 135, 185);
                    break;

                case SUBSTRACT:
                    spriteBatch.draw(Tools.OperationMinus, 870, 560, 135, 185);
                    break;

                case MIN:
                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                    colMinMax.a = tp;
                    spriteBatch.setColor(colMinMax);
                    spriteBatch.draw(Tools.blankMin, 860, 630);
                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                    spriteBatch.setColor(1, 1, 1, tp);
                    spriteBatch.draw(Tools.transparentMin, 860, 630);
                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    break;

                case MAX:
                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                    colMinMax.a = tp;
                    spriteBatch.setColor(colMinMax);
                    spriteBatch.draw(Tools.blankMax, 860, 630);
                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                    spriteBatch.setColor(1, 1, 1, tp);
                    spriteBatch.draw(Tools.transparentMax, 860, 630);
                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    break;
            }
            spriteBatch.setColor(1, 1, 1, 1);
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            // Ends a fade once its clock passes the last table entry. These assignments bypass
            // SetState, so the prompt text is not cleared and the digits are not reset here.
            if (mState == QuestionState.VANISH && isVanishFinished(getStateTime())) {
                mState = QuestionState.INVISIBLE;
            }
            if (mState == QuestionState.APPEAR && isAppearFinished(getStateTime())) {
                mState = QuestionState.VISIBLE;
            }
        }
    }

    /**
     * Looks up the alpha for the current fade frame. For example, stateTime 0.1 gives frame
     * (int)(0.1 / 0.0365) = 2, so the result is Tools.Appear[2] while appearing; in VISIBLE or
     * INVISIBLE it returns 1.
     */
    public float getKeyTransparency(float stateTime) {
        int frameNumber = getKeyFrameIndex(stateTime);

        float transparency;
        switch (mState) {
            case APPEAR:
                transparency = Tools.Appear[frameNumber];
                break;

            case VANISH:
                transparency = Tools.Vanish[frameNumber];
                break;

            default:
                transparency = 1;
                break;
        }

        return transparency;
    }

    /**
     * Converts fade time to a table index and clamps it to the last entry, so after the fade ends
     * the last alpha is held until draw switches state. A one-entry table always gives 0, and so
     * do states other than APPEAR and VANISH.
     */
    public int getKeyFrameIndex(float stateTime) {
        int frameNumber = 0;
        switch (mState) {
            case APPEAR:
                frameNumber = (int) (stateTime / APPEAR_DURATION);
                if (Tools.Appear.length == 1) {
                    return 0;
                }
                break;

            case VANISH:
                frameNumber = (int) (stateTime / VANISH_DURATION);
                if (Tools.Vanish.length == 1) {
                    return 0;
                }
                break;
        }

        switch (mState) {
            case APPEAR:
                return Math.min(Tools.Appear.length - 1, frameNumber);

            case VANISH:
                return Math.min(Tools.Vanish.length - 1, frameNumber);

            default:
                return frameNumber;
        }
    }

    /**
     * True only in VANISH, once the frame index passes the last index, which happens when
     * stateTime reaches Tools.Vanish.length * VANISH_DURATION; for example, 10 entries end after
     * 0.365.
     */
    public boolean isVanishFinished(float stateTime) {
        if (this.mState == QuestionState.VANISH) {
            int colorNumber = (int) (stateTime / VANISH_DURATION);
            if (Tools.Vanish.length - 1 < colorNumber) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same test for APPEAR, checked against Tools.Appear and APPEAR_DURATION.
     */
    public boolean isAppearFinished(float stateTime) {
        if (this.mState == QuestionState.APPEAR) {
            int colorNumber = (int) (stateTime / APPEAR_DURATION);
            if (Tools.Appear.length - 1 < colorNumber) {
                return true;
            }
        }
        return false;
    }

    /**
     * draw moves APPEAR to VISIBLE and VANISH to INVISIBLE. Nothing in this class enters VANISH,
     * so that fade starts only through SetState.
     */
    public enum QuestionState {
        APPEAR,
        VANISH,
        VISIBLE,
        INVISIBLE,
    }
}
