// Stand-in for ExoPlayer 2's track selection (see SimpleExoPlayer.kt): there are no tracks to pick.
package com.google.android.exoplayer2.trackselection

import com.google.android.exoplayer2.upstream.BandwidthMeter

interface TrackSelection {
    interface Factory
}

class AdaptiveTrackSelection {
    class Factory(bandwidthMeter: BandwidthMeter) : TrackSelection.Factory
}

class DefaultTrackSelector(trackSelectionFactory: TrackSelection.Factory)
