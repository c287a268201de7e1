/*
 * Implements a score keypad with ones buttons 1-9, tens buttons 10-50, a half-point button, delete
 * and confirm. setMaxResult must be called first: it stores the callback, builds the maximum label
 * such as " ( 50 )", resets the entry and enables buttons according to that maximum. Each click
 * updates the shared ones, tens and half-point fields, shows the total with the label in red, and
 * re-enables buttons for the new entry. Confirm hides the view and passes the total, label
 * removed, to the callback.
 */
package com.jalreza.teacher.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalreza.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class TelnumberView extends FrameLayout implements View.OnClickListener {

    private TextView mResult;

    private Button mTel_number1;
    private Button mTel_number2;

    private Button mTel_number3;
    private Button mTel_number4;
    private Button mTel_number5;
    private Button mTel_number6;
    private Button mTel_number7;
    private Button mTel_number8;
    private Button mTel_number9;
    private Button mTel_number10;
    private Button mTel_number50;
    private Button mTel_number40;
    private Button mTel_number30;
    private Button mTel_number20;

    // adds half a point
    private Button mTel_numberZero;
    private Button affirm;
    /**
     * Must be set by setMaxResult before any click, since onClick and mResultSetText search for it
     * in the display text.
     */
    private String mMaxResultStr;
    private int maxNumber;
    /**
     * mListG holds 1-9 and mListS holds 10-50 in ascending order, so index i stands for i+1 or
     * (i+1)*10; the enabling loops rely on this order.
     */
    private List<Button> mListG = new ArrayList<>();
    private List<Button> mListS = new ArrayList<>();
    private OnQuestionScoreResult mOnQuestionScoreResult;
    /**
     * True from setMaxResult until loadResultClickable first enables all ones buttons; it keeps
     * the initial call, whose tens argument equals the maximum's own tens digit, from narrowing
     * the ones range.
     */
    private boolean firstLoad;

    public TelnumberView(@NonNull Context context) {
        this(context, null);
    }

    public TelnumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TelnumberView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.telnumber, this);
        initListener();
    }

    /**
     * relult is the last digit button value, geWei and shiWei the ones and tens parts, temp their
     * sum, and zero becomes 0.5 after the half button; all persist across clicks until delete or
     * setMaxResult clears them.
     */
    private int relult = 0;
    private int geWei = 0;
    private int shiWei = 0;
    private int temp = 0;
    private float zero = 0;

    @Override
    public void onClick(View view) {
        // Only the switch changes state; the code after it runs for every click, confirm and
        // delete included, recomputing from relult.
        switch (view.getId()) {
            case R.id.tel_tv_number1:
                relult = 1;
                break;
            case R.id.tel_tv_number2:
                relult = 2;
                break;
            case R.id.tel_tv_number3:
                relult = 3;
                break;
            case R.id.tel_tv_number4:
                relult = 4;
                break;
            case R.id.tel_tv_number5:
                relult = 5;
                break;
            case R.id.tel_tv_number6:
                relult = 6;
                break;
            case R.id.tel_tv_number7:
                relult = 7;
                break;
            case R.id.tel_tv_number8:
                relult = 8;
                break;
            case R.id.tel_tv_number9:
                relult = 9;
                break;
            case R.id.tel_tv_number10:
                relult = 10;
                break;
            case R.id.tel_tv_number20:
                relult = 20;
                break;
            case R.id.tel_tv_number30:
                relult = 30;
                break;
            case R.id.tel_tv_number40:
                relult = 40;
                break;
            case R.id.tel_tv_number50:
                relult = 50;
                break;
            case R.id.tel_tv_numberzero:
                zero = 0.5f;
                break;
            case R.id.tel_tv_affirm:


                setVisibility(GONE);
                if (mOnQuestionScoreResult != null) {
                    // getText().toString() drops the red font span; for "34  ( 50 )" removing the
                    // label leaves the number and its separating space.
                    mOnQuestionScoreResult.onResult(mResult.getText().toString().replace(mMaxResultStr, ""));
                }
                break;
            case R.id.tel_rl_delete:
                geWei = 0;
                shiWei = 0;
                temp = 0;
                relult = 0;
                zero = 0;
                break;
        }

        // A tens button replaces shiWei and clears the ones, a ones button only replaces geWei: 30
        // then 4 gives 34, and pressing 20 next gives 20.
        if (relult < 10) {
            geWei = relult;
        } else {
            shiWei = relult;
            geWei = 0;
        }

        temp = geWei + shiWei;

        String rusult;

        // zero stays 0.5 until delete, so pressing half and then 7 shows 7.5.
        if (zero == 0) {
            rusult = String.valueOf(temp) + " " + mMaxResultStr;
        } else {
            rusult = String.valueOf(temp) + ".5 " + mMaxResultStr;
        }

        mResultSetText(rusult);

        // Passes the ones value and the tens digit, e.g. shiWei 30 becomes 3.
        loadResultClickable(geWei, shiWei / 10);
    }

    private void mResultSetText(String rusult) {
        // Splits the text at the label and wraps only the label in a red font tag; for "34  ( 50
        // )" the plain part is "34 " and the red part " ( 50 )".
        int index = rusult.indexOf(mMaxResultStr);
        int length = String.valueOf(mMaxResultStr).length();
        Spanned temp = Html.fromHtml(rusult.substring(0, index) + "<font color=#ff0000>" + rusult.substring(index, index + length) + "</font>" + rusult.substring(index + length, rusult.length()));
        mResult.setText(temp);
    }

    private void initListener() {
        mResult = (TextView) findViewById(R.id.tel_tv_result);

        mTel_number1 = (Button) findViewById(R.id.tel_tv_number1);
        mTel_number2 = (Button) findViewById(R.id.tel_tv_number2);
        mTel_number3 = (Button) findViewById(R.id.tel_tv_number3);
        mTel_number4 = (Button) findViewById(R.id.tel_tv_number4);
        mTel_number5 = (Button) findViewById(R.id.tel_tv_number5);
        mTel_number6 = (Button) findViewById(R.id.tel_tv_number6);
        mTel_number7 = (Button) findViewById(R.id.tel_tv_number7);
        mTel_number8 = (Button) findViewById(R.id.tel_tv_number8);
        mTel_number9 = (Button) findViewById(R.id.tel_tv_number9);

        mTel_number10 = (Button) findViewById(R.id.tel_tv_number10);
        mTel_number20 = (Button) findViewById(R.id.tel_tv_number20);
        mTel_number30 = (Button) findViewById(R.id.tel_tv_number30);
        mTel_number40 = (Button) findViewById(R.id.tel_tv_number40);
        mTel_number50 = (Button) findViewById(R.id.tel_tv_number50);

        mTel_numberZero = (Button) findViewById(R.id.tel_tv_numberzero);
        affirm = (Button) findViewById(R.id.tel_tv_affirm);
        View tel_number_delete = findViewById(R.id.tel_rl_delete);

        affirm.setOnClickListener(this);
        tel_number_delete.setOnClickListener(this);

        mTel_number1.setOnClickListener(this);
        mTel_number2.setOnClickListener(this);
        mTel_number3.setOnClickListener(this);
        mTel_number4.setOnClickListener(this);
        mTel_number5.setOnClickListener(this);
        mTel_number6.setOnClickListener(this);
        mTel_number7.setOnClickListener(this);
        mTel_number8.setOnClickListener(this);
        mTel_number9.setOnClickListener(this);
        mTel_number10.setOnClickListener(this);
        mTel_number20.setOnClickListener(this);
        mTel_number30.setOnClickListener(this);
        mTel_number40.setOnClickListener(this);
        mTel_number50.setOnClickListener(this);

        mTel_numberZero.setOnClickListener(this);

        mListG.add(mTel_number1);
        mListG.add(mTel_number2);
        mListG.add(mTel_number3);
        mListG.add(mTel_number4);
        mListG.add(mTel_number5);
        mListG.add(mTel_number6);
        mListG.add(mTel_number7);
        mListG.add(mTel_number8);
        mListG.add(mTel_number9);
        mListS.add(mTel_number10);
        mListS.add(mTel_number20);
        mListS.add(mTel_number30);
        mListS.add(mTel_number40);
        mListS.add(mTel_number50);
    }

    /**
     * Tens digit is (max - max % 10) / 10, so 35 gives 5 and 3; firstLoad is set before this call
     * so a maximum like 35 starts with every ones button enabled.
     */
    void setMaxResult(int maxRelult, OnQuestionScoreResult onQuestionScoreResult) {
        mOnQuestionScoreResult = onQuestionScoreResult;
        mMaxResultStr = " ( " + maxRelult + " )";
        maxNumber = maxRelult;
        firstLoad = true;
        loadResultClickable((maxNumber % 10), (maxNumber - (maxNumber % 10)) / 10);
        relult = 0;
        geWei = 0;
        shiWei = 0;
        temp = 0;
        zero = 0;
        mResultSetText(temp + " " + mMaxResultStr);
    }


    private void loadResultClickable(int g, int s) {
        // Outside 1-59 nothing changes, since the five tens buttons reach only 50, and buttons
        // keep their earlier state.
        if (maxNumber > 0 && maxNumber < 60) {
            loadClickFalse();

            int maxG = maxNumber % 10;
            int maxS = (maxNumber - maxG) / 10;
            // Whole-ten maximum, e.g. 30: all ones are enabled, and the tens loop stops before
            // index maxS - 1, so 10 and 20 but not 30.
            if (maxG == 0 && maxS != 0) {
                //个 为 0  十不为 0
                for (Button button : mListG) {
                    button.setEnabled(true);
                }
                for (int i = 0; i < maxS - 1; i++) {
                    mListS.get(i).setEnabled(true);
                }
            } else {
                // Once the chosen tens reach the maximum's tens, only ones below maxG are enabled:
                // for 35 with 30 chosen, 1-4. With no tens digit (max 5) this applies at once,
                // giving 1-4; otherwise all ones are enabled and firstLoad is cleared.
                if (s >= maxS && (!firstLoad || maxS == 0)) {
                    for (int i = 0; i < maxG - 1; i++) {
                        mListG.get(i).setEnabled(true);
                    }
                } else {
                    for (View view : mListG) {
                        view.setEnabled(true);
                    }
                    firstLoad = false;
                }
                // Enables tens up to the maximum's own, e.g. 10, 20 and 30 for 35.
                for (int i = 0; i < maxS; i++) {
                    mListS.get(i).setEnabled(true);
                }
            }
            syncTextColor();
        }
    }

    /**
     * Whitens only enabled buttons; disabled ones keep the grey that loadClickFalse gave them, so
     * this must run after that reset.
     */
    private void syncTextColor() {
        for (Button button : mListG) {
            if (button.isEnabled()) {
                button.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        for (Button button : mListS) {
            if (button.isEnabled()) {
                button.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Disables and greys every digit button; the half-point, delete and confirm controls are not
     * in the lists and stay enabled.
     */
    private void loadClickFalse() {
        if (mListG != null) {
            for (View button : mListG) {
                button.setEnabled(false);
                ((Button) button).setTextColor(Color.parseColor("#666666"));
            }
        }
        if (mListS != null) {
            for (View button : mListS) {
                button.setEnabled(false);
                ((Button) button).setTextColor(Color.parseColor("#666666"));
            }
        }
    }


    /**
     * Receives the typed total as text, without the maximum label.
     */
    public interface OnQuestionScoreResult {
        void onResult(String result);
    }
}
