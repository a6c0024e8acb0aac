/*
 * Plays an endlessly repeating text animation on the main screen: a background loop steps through
 * the frames in BrainAnim.anim every 100 ms, and onProgressUpdate shows the current frame in
 * MainActivity's static image_text and centres its container. The two sides share only the index
 * field, written in doInBackground and read on the UI thread after each publishProgress.
 */
package com.velravex.imperium;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;

import java.util.concurrent.TimeUnit;

class MainActivityGifThread extends AsyncTask<Void, Void, Void> {

    private int index;

    @Override
    protected void onProgressUpdate(Void... params) {
        super.onProgressUpdate();
        MainActivity.image_text.setText(BrainAnim.anim.get(index));
        MainActivity.center_for_brain_anim.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        MainActivity.center_for_brain_anim.setVerticalGravity(Gravity.CENTER_VERTICAL);

    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Fills the static BrainAnim.anim frame list
        new BrainAnim();
        int i = 0;
        while (true) {
            // An empty frame list makes this true on the first pass, so the task returns without
            // showing anything.
            if (i > BrainAnim.anim.size() - 1) {
                break;
            }

            // Set before publishProgress so the UI update reads this frame's position.
            index = i;
            try {
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.publishProgress();
            // After the last frame the counter goes back to the start (i++ below makes it 0), so
            // the loop only ends on cancel.
            if (i == BrainAnim.anim.size() - 1) {
                i = -1;
            }
            if (this.isCancelled()) {
                break;
            }
            i++;
        }
        return null;

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Log.i("Drawer canceled", String.valueOf(true));
    }

}
