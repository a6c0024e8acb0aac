/*
 * TextView that animates its content on the main-thread Handler: animateText types a string one
 * character per tick, and animateInt counts a number shown after a text prefix up or down one step
 * at a time toward a target. Each animation is a Runnable that sets the text and reposts itself
 * until it reaches its end, and starting a new one removes pending callbacks so two do not run at
 * once.
 */
package com.velravex.imperium;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypeWriter extends AppCompatTextView {

    /**
     * Static, so changing it alters the typing speed of every TypeWriter.
     */
    static long mDelay = 35;

    private CharSequence mText;
    private int mIndex;
    private Handler mHandler = new Handler();

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Shows the first mIndex characters, then advances; for "abc" it shows "", "a", "ab",
            // "abc" and stops when mIndex reaches 4.
            setText(mText.subSequence(0, mIndex++));
            if(mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    private Runnable characterReAdder = new Runnable() {
        @Override
        public void run() {
            setText(mText.subSequence(mIndex--, mText.length()));
            if(mIndex+1 > 0) {
                mHandler.postDelayed(characterReAdder, mDelay);
            }
        }
    };

    private Runnable intAdder = new Runnable() {
        @Override
        public void run(){
            setText(iText + iActual);
            if (iActual < iTo){
                iActual++;
                mHandler.postDelayed(intAdder, 5);
                // Counting up stops past the max_health of the hero picked by Story.isLocal; from
                // 95 toward 120 with max 100, the last value shown is 100.
                if (iActual > (Story.isLocal ? LocalStoryGame.hero : StoryGame.hero).max_health){
                    mHandler.removeCallbacks(intAdder);
                }
            }

        }
    };

    private Runnable intSubtructer = new Runnable() {
        @Override
        public void run(){
            setText(iText + iActual);
            if (iActual > iTo){
                iActual--;
                mHandler.postDelayed(intSubtructer, 5);
                // Counting down stops below zero, so the last value shown is 0.
                if (iActual < 0){
                    mHandler.removeCallbacks(intSubtructer);
                }
            }
        }
    };

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        setText("");
        // Drops a typing run still pending so the new text starts from its first character.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    private int iActual;
    private int iTo;
    private String iText;
    /**
     * Animates text + number from actual to target, replacing a count still running. Equal values
     * post nothing and leave the current text unchanged.
     */
    public void animateInt(String text, int actual, int target){
        iText = text;
        iActual = actual;
        iTo = target;
        mHandler.removeCallbacks(characterAdder);
        mHandler.removeCallbacks(intAdder);
        mHandler.removeCallbacks(intSubtructer);
        if (iActual < iTo){
            mHandler.postDelayed(intAdder, 7);
        } else if (iActual > iTo){
            mHandler.postDelayed(intSubtructer, 7);
        }
    }
}
