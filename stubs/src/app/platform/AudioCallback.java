/* Stand-in for Media3 DefaultAudioSink's release listener: compile-only. */
package app.platform;

public class AudioCallback {
}
