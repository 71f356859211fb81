/*
 * Turns the length of a just-recorded clip into a result on the main thread: clips shorter than
 * the recorder's minimum are reported as stopped, and longer ones as a started result carrying
 * their length in whole seconds.
 */
package com.lanvovo.dashi.mediaplayer;

class DurationTask implements Runnable {

    final PreparedListener listener;
    final long duration;

    DurationTask(PreparedListener listener, long duration) {
        this.listener = listener;
        this.duration = duration;
    }

    @Override
    public void run() {
        long durationMs = this.duration;
        double durationSeconds = durationMs * 1.0 / 1000;
        double minSeconds = listener.voiceRecorder.duration * 1.0 / 1000;
        // Both sides are in seconds, so 800 ms against a 1000 ms minimum gives 0.8 < 1.0 and the
        // clip is reported as stopped.
        if (durationSeconds < minSeconds) {
            listener.
                    voiceRecorder.onFinished(listener.key);
        } else {
            int result;
            // Rounds to the nearest second with a floor of 1: 2600 ms gives 3, and 400 ms gives 1
            // when the minimum is below it.
            if (durationSeconds < 1) {
                result = 1;
            } else {
                result = (int) Math.round(durationSeconds);
            }
            this.listener.voiceRecorder.onProgress(this.listener.voiceRecorder.idGenerator.nextId(),
                    this.listener.voiceRecorder.outputPath,
                    result,
                    this.listener.autoCancel,
                    this.listener.key);
        }
    }
}
