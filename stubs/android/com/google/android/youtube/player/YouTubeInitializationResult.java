// Stands in for the YouTube Android Player API (a device-side service): the failure reason type.
// The stand-in never fails, so it has no values.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
