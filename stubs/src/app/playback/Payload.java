/* Stand-in for Media3 Format with its DecoderReuseEvaluation (analytics payload): compile-only. */
package app.playback;

public class Payload {
}
