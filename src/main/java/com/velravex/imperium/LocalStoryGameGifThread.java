/*
 * Plays a list of text frames as a looping animation in LocalStoryGame.text_image. The background
 * loop waits 150 ms per frame and publishes progress; onProgressUpdate then writes the current
 * frame on the UI thread and centers its container.
 */
package com.velravex.imperium;

import android.os.AsyncTask;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

class LocalStoryGameGifThread extends AsyncTask<ArrayList<String>, Void, Void> {

    private ArrayList anim;
    private int frameIndex;

    protected final void onProgressUpdate(Void... progress) {
        super.onProgressUpdate();
        LocalStoryGame.text_image.setText(anim.get(frameIndex).toString());
        LocalStoryGame.center_for_image.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        LocalStoryGame.center_for_image.setVerticalGravity(Gravity.CENTER_VERTICAL);
    }

    @SafeVarargs
    protected final Void doInBackground(ArrayList<String>... params) {

        anim = params[0];
        // An empty list skips the loop and returns at once. With three frames the order is 0, 1,
        // 2, 0, and so on, with cancellation checked once per frame.
        for(int i=0;i<anim.size();i++){
            frameIndex = i;
            try {
                TimeUnit.MILLISECONDS.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            publishProgress();

            // Loop the animation until cancelled; the loop's i++ turns -1 into frame 0
            if(i == anim.size()-1){
                i=-1;
            }
            if(isCancelled()) break;
        }
        return null;
    }

    protected void onCancelled() {
        super.onCancelled();
    }
}
