/*
 * Loops the frames passed as the first argument in the text_image view of StoryGame, one every 150
 * ms, and centres its container on each frame. The background loop sets index and calls
 * publishProgress, and onProgressUpdate reads that frame on the UI thread. Past the last frame the
 * counter wraps to 0, so the loop ends only when the task is cancelled or the list is empty.
 */
package com.velravex.imperium;

import android.os.AsyncTask;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

class StoryGameGifThread extends AsyncTask<ArrayList<String>, Void, Void> {

    private int index;
    private ArrayList anim;

    @Override
    protected final void onProgressUpdate(Void... params) {
        super.onProgressUpdate();
        StoryGame.text_image.setText(anim.get(index).toString());
        StoryGame.center_for_image.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        StoryGame.center_for_image.setVerticalGravity(Gravity.CENTER_VERTICAL);

    }

    @SafeVarargs
    @Override
    protected final Void doInBackground(ArrayList<String>... params) {
        // Only the first argument is used; later lists passed to execute are ignored.
        anim = params[0];
        int i = 0;
        while (true){
            if(i>anim.size()-1){
                break;
            }

            index = i;
            try {
                TimeUnit.MILLISECONDS.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.publishProgress();
            if(i==anim.size()-1){
                i = -1;
            }
            if(this.isCancelled()){
                break;
            }
            i++;
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
