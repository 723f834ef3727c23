// Stand-in for the player's event type.
package playback

class PlaybackEvent
