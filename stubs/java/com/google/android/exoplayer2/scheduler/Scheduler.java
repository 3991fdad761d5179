// Stand-in for ExoPlayer 2.9 (not served at a usable version): schedules a download service to restart when requirements are met.
package com.google.android.exoplayer2.scheduler;

public interface Scheduler {
}
