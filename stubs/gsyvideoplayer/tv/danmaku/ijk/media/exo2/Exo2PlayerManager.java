// Stand-in for GSYVideoPlayer's Exo2PlayerManager: names the ExoPlayer kernel; there is no native player here.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
